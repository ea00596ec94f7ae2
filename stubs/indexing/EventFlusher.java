/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * a branch of tasks.DispatchRunnable names; nothing in the app creates one.
 * Flushes the queued app events: there is no server, so the queue is dropped.
 */
package indexing;

public final class EventFlusher {
    public void scheduleFlush() {
    }
}
