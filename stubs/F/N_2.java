/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.dispatch.TaggedCallback names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package F;

/** Told when a frame source has a new frame. */
public interface N_2 {
    void d(O_2 source);
}
