/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable calls; nothing in the
 * app creates one, so only the members that the runnable touches are here.
 * WorkManager's record of one running execution of a work spec.
 */
package app.base;

public class WorkExecution {
    public final String workSpec;

    public WorkExecution(String workSpec) {
        this.workSpec = workSpec;
    }
}
