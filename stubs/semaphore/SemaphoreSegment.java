package semaphore;

import java.util.concurrent.atomic.AtomicReferenceArray;

/** Stand-in for a kotlinx.coroutines internal (internal to the library) that only the decompiled semaphore/*.kt copies name: one segment of the waiters' queue, linked to the one before it. */
public class SemaphoreSegment {
    public final long id;
    public final SemaphoreSegment prev;
    public final int pointers;
    public final AtomicReferenceArray<Object> slots = new AtomicReferenceArray<>(16);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
    }
}
