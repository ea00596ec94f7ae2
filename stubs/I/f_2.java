/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.dispatch.TaggedCallback names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package I;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

/** Futures that are already done. */
public final class f_2 {
    private f_2() {
    }

    public static ListenableFuture d(Object value) {
        ResolvableFuture future = ResolvableFuture.create();
        future.set(value);
        return future;
    }
}
