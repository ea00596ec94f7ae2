/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.callbacks.CallbackAdapter names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package app.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Completes the future when the capture it was added to completes. */
public class ConsentCallback {
    public final CallbackToFutureAdapter.Completer completer;
    public final int kind;

    public ConsentCallback(CallbackToFutureAdapter.Completer completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }
}
