/*
 * Stand-in for CameraX (not served; the camera is a device): no camera is opened, so nothing is
 * previewed or captured. Named as TakePicturesActivity and app.dispatch2.CallbackRunner (kind 12) name it.
 */
package androidx.camera.lifecycle;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import concurrent.ObservableFuture;

/** A future that already holds its value. */
final class DoneFuture<V> implements ObservableFuture<V> {
    private final V value;

    private DoneFuture(V value) {
        this.value = value;
    }

    static <V> DoneFuture<V> of(V value) {
        return new DoneFuture<>(value);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public V get() {
        return value;
    }

    @Override
    public V get(long timeout, TimeUnit unit) {
        return value;
    }
}
