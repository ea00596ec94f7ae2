/*
 * Stand-in for a library internal that only a branch of R.DispatchRunnable names; nothing in the
 * app creates one. A worker run and the future of its result.
 */
package workrunner;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

public class WorkerRunner {
    public final SettableFuture<ListenableWorker.Result> workerResultFuture = SettableFuture.create();
}
