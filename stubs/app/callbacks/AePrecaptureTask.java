/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.callbacks.CallbackAdapter names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package app.callbacks;

/** Runs the auto-exposure precapture before a still capture. */
public class AePrecaptureTask {
    public Camera camera = new Camera();
    public PrecaptureState precaptureState = new PrecaptureState();

    public static class Camera {
        public CameraState state = new CameraState();
    }

    public static class PrecaptureState {
        public boolean triggered;
    }
}
