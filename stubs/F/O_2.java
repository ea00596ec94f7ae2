/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.dispatch.TaggedCallback names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package F;

import D.I_2;

/** A source of camera frames. */
public interface O_2 {
    /** The newest frame, or null when none is queued. */
    I_2 a();
}
