package app.handlers;

import app.listeners2.ActionRunnable;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Serves the roles its callers give it. Opened on a reader and an output stream it is iText's
 * PdfStamper (CompressPdfTask rewrites a document through it; `writer` is the stamper's writer).
 * Made with no arguments it is a task queue that runs one task at a time: each task runs as
 * ActionRunnable kind 15, which records its thread in runningThread (read by the language
 * identifier as ownerThread) and calls release() when done, which starts the next task.
 * diskcache.DiskLruEntry keeps the entry's current editor under this type.
 */
public class PdfEncryptor extends PdfStamper {
    public final Object writer;
    public final Object runningThread = new AtomicReference<Thread>();
    public final Object ownerThread = runningThread;
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private final ArrayDeque<Executor> executors = new ArrayDeque<>();
    private boolean running;

    public PdfEncryptor(PdfReader reader, OutputStream outputStream) throws DocumentException, IOException {
        super(reader, outputStream);
        this.writer = this.stamper;
    }

    public PdfEncryptor() {
        this.writer = null;
    }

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
