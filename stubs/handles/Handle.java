/*
 * Stand-in for a library internal (not served) that only a branch of tasks.DispatchRunnable names;
 * nothing in the app creates one.
 * A handle whose work runs on its own executor.
 */
package handles;

import executors.TaskExecutor;

public class Handle {
    public final TaskExecutor executor;

    public Handle(TaskExecutor executor) {
        this.executor = executor;
    }
}
