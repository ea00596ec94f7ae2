/*
 * Stand-in for a library internal that the library keeps private (its scrambled name in the
 * build this code was taken from); only app.camera.state.DispatchRunnable names it and nothing in the app creates one.
 * kotlinx.coroutines LimitedDispatcher (1.7.3 keeps these private): its running-worker counter, the
 * dispatcher it runs on and its task queue.
 */
package app.dispatcher;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class BoundedDispatcher {
    public static final AtomicIntegerFieldUpdater<BoundedDispatcher> runningUpdater =
            AtomicIntegerFieldUpdater.newUpdater(BoundedDispatcher.class, "running");
    volatile int running;
    public final Dispatcher dispatcher;
    final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public BoundedDispatcher(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** The next queued task, or null (and one worker fewer) when the queue is empty. */
    public Runnable obtainTask() {
        Runnable task = queue.poll();
        if (task == null) {
            runningUpdater.decrementAndGet(this);
        }
        return task;
    }

    public interface Dispatcher {
        boolean isDispatchNeeded();

        void dispatch(BoundedDispatcher context, Runnable block);
    }
}
