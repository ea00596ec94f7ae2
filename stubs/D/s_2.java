/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.dispatch.TaggedCallback names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package D;

import com.google.common.util.concurrent.ListenableFuture;

/** A capture source; j is the future of its current capture. */
public class s_2 {
    public ListenableFuture j;
}
