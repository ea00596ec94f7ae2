/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.dispatch.TaggedCallback names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package app.callbacks;

import androidx.concurrent.futures.ResolvableFuture;

/** A check that waits at most a timeout (ms); b completes when it is met or the time is up. */
public class U_2 {
    public final long a;
    public final ResolvableFuture b = ResolvableFuture.create();
    public final K_2 c;

    public U_2(long timeoutMillis, K_2 check) {
        this.a = timeoutMillis;
        this.c = check;
    }
}
