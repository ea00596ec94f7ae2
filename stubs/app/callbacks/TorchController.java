/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.callbacks.CallbackAdapter names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package app.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Turns the torch on or off. */
public class TorchController {
    public Camera camera = new Camera();

    public static class Camera {
        public Torch torch = new Torch();
    }

    public static class Torch {
        public boolean enabled;

        public void setEnabled(CallbackToFutureAdapter.Completer completer, boolean on) {
            enabled = on;
            completer.set(null);
        }
    }
}
