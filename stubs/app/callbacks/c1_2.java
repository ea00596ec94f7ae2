/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.dispatch.TaggedCallback names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package app.callbacks;

import D.I_2;

/** Zero-shutter-lag control: keeps the newest frames in a ring of d. */
public class c1_2 {
    public final Ring d = new Ring();

    public static final class Ring {
        public final java.util.ArrayDeque<I_2> frames = new java.util.ArrayDeque<>();

        public void d(I_2 frame) {
            if (frames.size() >= 3) {
                frames.removeFirst().close();
            }
            frames.addLast(frame);
        }
    }
}
