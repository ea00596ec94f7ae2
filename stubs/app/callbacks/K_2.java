/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.dispatch.TaggedCallback names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package app.callbacks;

/** The capture-result check that a scheduled wait runs: kind 1 auto-exposure, 3 flash. */
public class K_2 {
    public final int a;

    public K_2(int kind) {
        this.a = kind;
    }
}
