/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. cameraview's output surface; b() releases it.
 */
package O8;

import android.view.Surface;

public class d_2 {
    public Surface surface;

    public void b() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }
}
