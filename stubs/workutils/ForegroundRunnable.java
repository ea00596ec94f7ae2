/*
 * Stand-in for a library internal that only a branch of R.DispatchRunnable names; nothing in the
 * app creates one. Sets a worker in the foreground: the worker and the future of that step.
 */
package workutils;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

public class ForegroundRunnable {
    public ListenableWorker worker;
    public final SettableFuture<Void> future = SettableFuture.create();
}
