/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.callbacks.CallbackAdapter names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

/** A future whose result is handed on without letting a cancel of the outer future reach it. */
public class FutureWrapper {
    public ListenableFuture delegate;
}
