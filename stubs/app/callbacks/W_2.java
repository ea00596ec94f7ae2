/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.dispatch.TaggedCallback names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package app.callbacks;

import java.util.Collections;
import java.util.Set;

/** The still-capture pipeline's shared settings. */
public final class W_2 {
    public static final Set h = Collections.emptySet();

    private W_2() {
    }
}
