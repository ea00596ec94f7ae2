/*
 * Stand-in for a Firebase internal (the SDK's own code is not served); only the shared
 * app.callbacks.DispatchRunnable names it.
 * Runs a task on an executor and completes the given source with its result.
 */
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Utils {
    private Utils() {
    }

    public static void e(Callable callable, Executor executor, TaskCompletionSource source) {
        executor.execute(() -> {
            try {
                source.trySetResult(callable.call());
            } catch (Exception e) {
                source.trySetException(e);
            }
        });
    }

    /** Counts the latch down once the task is done (a branch of app.dispatch.TaggedCallback). */
    public static Object b(java.util.concurrent.CountDownLatch latch, com.google.android.gms.tasks.Task task) {
        latch.countDown();
        return null;
    }
}
