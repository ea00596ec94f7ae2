/*
 * Connects a Room database to a multi-instance invalidation service. The constructor builds the
 * binder client, the service connection, the connect and disconnect tasks, and an observer over
 * every table name in config, and then binds the service. When the service connects, the
 * connection stores its proxy and queues connectTask on executor. stop removes the observer and
 * unbinds, at most once.
 */
package app.invalidation;

import android.content.Context;
import android.content.Intent;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InvalidationTracker {

    public WatermarkType2 service;
    public final Executor executor;
    public int serviceVersion;
    public final String databaseName;
    public final androidx.room.InvalidationTracker config;
    public final TrackerTask connectTask;
    public final TrackerTask disconnectTask;
    public final InvalidationStub client;
    public final androidx.room.InvalidationTracker.Observer syncTask;
    public final AtomicBoolean bound;
    private final Context appContext;
    private final ServiceConnector connection;
    private final AtomicBoolean stopped = new AtomicBoolean(false);

    public InvalidationTracker(Context context, String databaseName, Intent intent, androidx.room.InvalidationTracker config, Executor executor) {
        super();
        this.databaseName = databaseName;
        this.config = config;
        this.executor = executor;
        // Binding and unbinding both use the application context, so the unbindService call in
        // stop matches this bindService call.
        Context contextApplication = context.getApplicationContext();
        this.appContext = contextApplication;
        this.client = new InvalidationStub(this);
        this.bound = new AtomicBoolean(false);
        this.connection = new ServiceConnector(this);
        this.connectTask = new TrackerTask(this, 0);
        this.disconnectTask = new TrackerTask(this, 1);


        Set<String> keySet = this.config.getTableIdLookup$room_runtime_release().keySet();
        String[] tableNames = keySet.toArray(new String[0]);
        this.syncTask = new FileListAdapter(this, tableNames);
        contextApplication.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public void stop() {
        // compareAndSet lets only the first stop call unbind, even when calls overlap; a second
        // unbindService would throw IllegalArgumentException.
        if (stopped.compareAndSet(false, true)) {
            config.removeObserver(syncTask);
            appContext.unbindService(connection);
        }
    }
}
