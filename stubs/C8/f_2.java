/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. cameraview's Camera1 engine: c its callback, V the camera; U(params) applies the default focus.
 */
package C8;

import android.hardware.Camera;

public class f_2 {
    public s_2 c;
    public Camera V;

    /** Puts focus back to continuous auto focus where the camera has it. */
    public void U(Camera.Parameters parameters) {
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
    }
}
