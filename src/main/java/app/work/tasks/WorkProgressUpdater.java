/*
 * Implements WorkManager's ProgressUpdater by keeping the WorkDatabase and task executor given at
 * construction, with a prefixed log tag for messages.
 */
package app.work.tasks;

import androidx.work.ProgressUpdater;
import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater implements ProgressUpdater {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkProgressUpdater");
    public final taskexecutor.TaskExecutor taskExecutor;
    public final WorkDatabase workDatabase;

    public WorkProgressUpdater(WorkDatabase workDatabase, taskexecutor.TaskExecutor taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
