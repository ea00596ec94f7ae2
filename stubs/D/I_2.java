/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.dispatch.TaggedCallback names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package D;

/** One camera frame. */
public interface I_2 extends AutoCloseable {
    @Override
    void close();
}
