/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. A timed task queue: c the queued tasks, d the runner that takes the due ones.
 */
package qe;

import java.util.concurrent.ConcurrentLinkedQueue;

public class a_2 {
    public final ConcurrentLinkedQueue<d_2> c = new ConcurrentLinkedQueue<>();
    public final Runner d = new Runner();

    public static class Runner {
        public void e(d_2 task) {
            if (task.work != null) {
                task.work.run();
            }
        }
    }
}
