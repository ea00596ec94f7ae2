/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.callbacks.CallbackAdapter names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package app.surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** An output surface; closeCompleter is told once it is closed. */
public class SurfaceOutput {
    public CallbackToFutureAdapter.Completer closeCompleter;
}
