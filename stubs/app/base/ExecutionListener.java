/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable calls; nothing in the
 * app creates one, so only the members that the runnable touches are here.
 * WorkManager's listener of finished work executions.
 */
package app.base;

import app.support.WorkGenerationalId;

public interface ExecutionListener {
    void onExecuted(WorkGenerationalId id, boolean needsReschedule);
}
