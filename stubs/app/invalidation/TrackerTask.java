package app.invalidation;

import android.os.RemoteException;
import android.util.Log;

/**
 * Stand-in for a Room internal (its multi-instance invalidation, which the decompiled app.invalidation code copies under these names) that only app.invalidation names: kind 0 registers the tracker's callback with the connected service and starts observing
 * the tables, any other kind stops observing them.
 */
public class TrackerTask implements Runnable {
    public final InvalidationTracker tracker;
    public final int kind;

    public TrackerTask(InvalidationTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            tracker.config.removeObserver(tracker.syncTask);
            return;
        }
        try {
            WatermarkType2 service = tracker.service;
            if (service != null) {
                tracker.serviceVersion = service.registerCallback(tracker.client, tracker.databaseName);
                tracker.config.addObserver(tracker.syncTask);
            }
        } catch (RemoteException e) {
            Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
        }
    }
}
