package app.handlers;

import app.listeners2.ActionRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A task queue that runs one task at a time (ML Kit's model task queue, as the language identifier
 * and ActionRunnable name it): each task runs as ActionRunnable kind 15, which records its thread in
 * runningThread (the identifier checks it as ownerThread) and calls release() when done, which starts
 * the next task. diskcache.DiskLruEntry keeps an entry's current editor under this type.
 */
public class PdfEncryptor {
    public final Object runningThread = new AtomicReference<Thread>();
    public final Object ownerThread = runningThread;
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private final ArrayDeque<Executor> executors = new ArrayDeque<>();
    private boolean running;

    /** Queues the task; it runs on the executor once every task queued before it has finished. */
    public final void submit(Executor executor, Runnable task) {
        synchronized (pending) {
            pending.add(task);
            executors.add(executor);
            if (running) {
                return;
            }
            running = true;
        }
        release();
    }

    /** Starts the next queued task; with none left the queue is idle again. */
    public final void release() {
        Runnable next;
        Executor executor;
        synchronized (pending) {
            next = pending.poll();
            executor = executors.poll();
            if (next == null) {
                running = false;
                return;
            }
        }
        executor.execute(new ActionRunnable(15, next, this));
    }
}
