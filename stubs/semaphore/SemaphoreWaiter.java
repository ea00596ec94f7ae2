package semaphore;

/** Stand-in for a kotlinx.coroutines internal (internal to the library) that only the decompiled semaphore/*.kt copies name: a waiter for the lock and the owner it waits for. */
public class SemaphoreWaiter {
    public final Object owner;

    public SemaphoreWaiter(Object owner) {
        this.owner = owner;
    }
}
