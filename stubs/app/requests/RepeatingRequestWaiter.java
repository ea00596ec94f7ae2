/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.callbacks.CallbackAdapter names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package app.requests;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Waits for the repeating request to start. */
public class RepeatingRequestWaiter {
    public CallbackToFutureAdapter.Completer completer;
}
