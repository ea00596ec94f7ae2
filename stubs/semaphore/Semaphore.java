package semaphore;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** Stand-in for a kotlinx.coroutines internal (internal to the library) that only the decompiled semaphore/*.kt copies name: the mutex whose waiter is cancelled; the lock itself is the library's Mutex. */
public class Semaphore {
    public static final AtomicReferenceFieldUpdater<Semaphore, Object> waiterUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Semaphore.class, Object.class, "owner");

    public volatile Object owner;
    public final Mutex mutex = MutexKt.Mutex(false);

    /** A cancelled waiter gives the lock back that it holds for its owner. */
    public void cancelWaiter(Object owner) {
        mutex.unlock(owner);
    }
}
