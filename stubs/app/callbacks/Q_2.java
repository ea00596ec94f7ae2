/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.dispatch.TaggedCallback names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package app.callbacks;

/** Waits for auto-exposure before a capture; f is its timeout (ms), c runs the check. */
public class Q_2 {
    public long f = 3000L;
    public CheckListener c;
}
