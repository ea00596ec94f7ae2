/*
 * Stand-in for a CameraX internal that only a branch of app.dispatch3.MultiCallback names; nothing in the app
 * creates one. A future that further steps chain onto.
 */
package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

public class ChainedFuture {
    public final ListenableFuture future;

    public ChainedFuture(ListenableFuture future) {
        this.future = future;
    }

    public static ChainedFuture from(ListenableFuture future) {
        return new ChainedFuture(future);
    }
}
