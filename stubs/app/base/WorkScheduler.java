/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable calls; nothing in the
 * app creates one, so only the members that the runnable touches are here.
 * WorkManager's table of running executions, by work spec id, and the listeners of their end.
 */
package app.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkScheduler {
    public static final String TAG = "WorkScheduler";
    public final Object lock = new Object();
    public final List<ExecutionListener> listeners = new ArrayList<>();
    private final Map<String, WorkExecution> executions = new HashMap<>();

    public WorkExecution getExecution(String workSpecId) {
        return executions.get(workSpecId);
    }

    public void removeExecution(String workSpecId) {
        executions.remove(workSpecId);
    }
}
