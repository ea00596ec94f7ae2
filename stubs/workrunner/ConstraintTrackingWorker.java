/*
 * Stand-in for a library internal that only a branch of R.DispatchRunnable names; nothing in the
 * app creates one. The state of WorkManager's constraint-tracking worker: its lock (d), whether its constraints
 * are unmet (e) and its result future (f).
 */
package workrunner;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {
    public final Object d = new Object();
    public volatile boolean e;
    public final SettableFuture<ListenableWorker.Result> f = SettableFuture.create();
}
