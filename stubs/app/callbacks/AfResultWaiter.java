/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.callbacks.CallbackAdapter names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package app.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Waits for the 3A result; completer is told when it arrives. */
public class AfResultWaiter {
    public CallbackToFutureAdapter.Completer completer;
}
