/*
 * Keeps two maps keyed by WorkGenerationalId and the TimeoutListener given at construction;
 * stopTimer updates the maps under one shared lock.
 */
package app.work.tasks;

import common.TimeoutListener;

import java.util.HashMap;

import app.support.WorkGenerationalId;

public final class WorkTimer {

    public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkTimer");

    public final HashMap timerMap = new HashMap();

    public final HashMap listenerMap = new HashMap();

    public final Object lock = new Object();

    public final TimeoutListener listener;

    public WorkTimer(TimeoutListener listener) {
        this.listener = listener;
    }

    public final void stopTimer(WorkGenerationalId workGenerationalId) {
        synchronized (this.lock) {
            // The listener entry is removed, and a debug line logged, only when a timer entry
            // existed; an unknown id does nothing.
            if (this.timerMap.remove(workGenerationalId) != null) {
                androidx.work.Logger.get().debug(TAG, "Stopping timer for " + workGenerationalId);
                this.listenerMap.remove(workGenerationalId);
            }
        }
    }
}
