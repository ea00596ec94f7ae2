/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from) that only
 * a branch of app.listeners2.ActionRunnable names; nothing in the app creates one. ML Kit's count of running tasks: onIdle() when the last one ends.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskTracker {
    public final Object pendingCount = new AtomicInteger();
    public final Object busy = new AtomicBoolean();

    public void onIdle() {
    }
}
