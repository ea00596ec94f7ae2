/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.callbacks.CallbackAdapter names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package app.surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** A future that its completer settles. */
public class CompleterFuture {
    public CallbackToFutureAdapter.Completer completer;
}
