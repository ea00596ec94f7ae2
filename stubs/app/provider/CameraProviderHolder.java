/*
 * Stand-in for a CameraX internal that only a branch of app.dispatch3.MultiCallback names; nothing in the app
 * creates one. The camera provider's lock and start future.
 */
package app.provider;

import com.google.common.util.concurrent.ListenableFuture;

public class CameraProviderHolder {
    public final Object lock = new Object();
    public ListenableFuture initFuture;
}
