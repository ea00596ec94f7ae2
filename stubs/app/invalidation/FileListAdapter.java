package app.invalidation;

import android.os.RemoteException;
import android.util.Log;

import androidx.room.InvalidationTracker;

import java.util.Set;

/** Stand-in for a Room internal (its multi-instance invalidation, which the decompiled app.invalidation code copies under these names) that only app.invalidation names: the observer that hands the tables invalidated here on to the other instances. */
public class FileListAdapter extends InvalidationTracker.Observer {
    public final app.invalidation.InvalidationTracker tracker;

    public FileListAdapter(app.invalidation.InvalidationTracker tracker, String[] tables) {
        super(tables);
        this.tracker = tracker;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        try {
            WatermarkType2 service = tracker.service;
            if (service != null) {
                service.broadcastInvalidation(tracker.serviceVersion, tables.toArray(new String[0]));
            }
        } catch (RemoteException e) {
            Log.w("ROOM", "Cannot broadcast invalidation", e);
        }
    }

    /** The tables came from another instance: Room does not tell this observer of them again. */
    @Override
    public boolean isRemote$room_runtime_release() {
        return true;
    }
}
