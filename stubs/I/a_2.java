/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.dispatch.TaggedCallback names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package I;

import com.google.common.util.concurrent.ListenableFuture;

/** Maps a value to a future of the next step. */
public interface a_2 {
    ListenableFuture apply(Object value);
}
