/*
 * Implements WorkManager's ForegroundUpdater by keeping the WorkDatabase's work spec DAO and the
 * two executors supplied at construction; the static block builds a prefixed log tag.
 */
package app.work.tasks;

import androidx.work.impl.WorkDatabase;

import model.WorkSpecDao;

public final class WorkForegroundUpdater implements androidx.work.ForegroundUpdater {
    static {
        androidx.work.Logger.tagWithPrefix("WMFgUpdater");
    }

    public final WorkSpecDao workSpecDao;

    public final foreground.TaskExecutor foregroundExecutor;

    public final taskexecutor.TaskExecutor taskExecutor;

    public WorkForegroundUpdater(WorkDatabase workDatabase, foreground.TaskExecutor searchTask, taskexecutor.TaskExecutor executorInternal) {
        this.foregroundExecutor = searchTask;
        this.taskExecutor = executorInternal;
        // The DAO is taken once from the database at construction.
        this.workSpecDao = workDatabase.v();
    }
}
