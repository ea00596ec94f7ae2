/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. cameraview's job run on the worker: runs the due job of the scheduler (kind 16).
 */
package r0;

public class a_2 implements Runnable {
    public final int kind;
    public final Object scheduler;
    public final Object job;
    public final Object worker;

    public a_2(int kind, Object scheduler, Object job, Object worker) {
        this.kind = kind;
        this.scheduler = scheduler;
        this.job = job;
        this.worker = worker;
    }

    /** Takes the job off the queue and lets the next one run. */
    @Override
    public void run() {
        K8.d_2 queue = (K8.d_2) scheduler;
        synchronized (queue.d) {
            queue.b.remove(job);
            queue.c = false;
        }
    }
}
