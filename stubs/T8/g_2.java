/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. cameraview's preview texture: k the texture, l the output surface.
 */
package T8;

import android.graphics.SurfaceTexture;

public class g_2 {
    public SurfaceTexture k;
    public O8.d_2 l;
}
