/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.dispatch.TaggedCallback names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package Q;

/** The result of a camera step. */
public class d_2 {
    public static final d_2 f = new d_2();
}
