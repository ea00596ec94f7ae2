/*
 * Stand-in for a library internal (not served) that only a branch of tasks.DispatchRunnable names;
 * nothing in the app creates one.
 * A serial executor that runs posted work on one background thread.
 */
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private final ExecutorService service = Executors.newSingleThreadExecutor();

    /** Runs the posted work on the executor's thread; work that is no Runnable has nothing to run. */
    public void post(Object work) {
        if (work instanceof Runnable) {
            service.execute((Runnable) work);
        }
    }
}
