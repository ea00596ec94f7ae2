/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.dispatch.TaggedCallback names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package app.callbacks;

/** Waits for the flash before a capture; e is its timeout (ms), a runs the check. */
public class V_2 {
    public static final int f = 0;
    public static final long e = 3000L;
    public CheckListener a;
}
