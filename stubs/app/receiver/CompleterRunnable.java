/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.callbacks.CallbackAdapter names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package app.receiver;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Completes a future on the executor it runs on. */
public class CompleterRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final CallbackToFutureAdapter.Completer completer;

    public CompleterRunnable(int kind, Object target, CallbackToFutureAdapter.Completer completer) {
        this.kind = kind;
        this.target = target;
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
