/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.dispatch.TaggedCallback names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package D;

import F.O_2;

/** Counts the frames it hands on; c is the lock of the count e. */
public class L_2 {
    public final Object c = new Object();
    public int e;

    public void g(O_2 source) {
        D.I_2 image = source.a();
        if (image != null) {
            image.close();
        }
    }
}
