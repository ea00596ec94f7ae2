/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.callbacks.CallbackAdapter names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package app.callbacks;

import java.util.List;

/** The camera's capture state: whether it is open, its request template and the capture session. */
public class CameraState {
    public boolean isActive;
    public int template = 1;
    public Session session = new Session();

    public static class Session {
        public final java.util.ArrayList submitted = new java.util.ArrayList();

        public void submitCaptures(List captures) {
            submitted.addAll(captures);
        }
    }
}
