/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.dispatch.TaggedCallback names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package app.callbacks;

/** Runs a scheduled check against the camera's results. */
public interface CheckListener {
    void a(U_2 check);
}
