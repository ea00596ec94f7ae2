/*
 * One ServiceConnection class serves four users, chosen by kind, and target is cast to match. Kind
 * 0 is for an InvalidationTracker, 1 for a connection.ConnectionHelper, 2 for a
 * binding.ServiceHelper, and any other value for a remote.RemoteHelper. Kind 0 stores a service
 * proxy on the tracker and runs its connect or disconnect task on the tracker's executor. The
 * other kinds log the event and post a task to their helper's handler.
 */
package app.invalidation;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public final class ServiceConnector implements ServiceConnection {

   public final int kind;
    public final Object target;

    /**
     * kind picks the branch in both callbacks and must match target's type, or the cast there
     * throws ClassCastException.
     */
    public ServiceConnector(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Used by InvalidationTracker; it is the same as calling ServiceConnector(0, tracker).
     */
    public ServiceConnector(InvalidationTracker tracker) {
        this.kind = 0;
        this.target = tracker;
    }


    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service, "service");
                InvalidationTracker tracker = (InvalidationTracker) this.target;
                // A binder from the same process yields the WatermarkType2 object itself.
                // Otherwise a new ServiceProxy is created and given the raw binder as its remote.
                IInterface localInterface = service.queryLocalInterface(WatermarkType2.DESCRIPTOR);
                WatermarkType2 proxy;
                if (localInterface != null && localInterface instanceof WatermarkType2) {
                    proxy = (WatermarkType2) localInterface;
                } else {
                    ServiceProxy serviceProxy = new ServiceProxy();
                    proxy = serviceProxy;
                    serviceProxy.remote = service;
                }

                // The proxy is stored before connectTask is queued, so the task can read
                // tracker.service.
                tracker.service = proxy;
                tracker.executor.execute(tracker.connectTask);
                break;
            case 1:
                connection.ConnectionHelper connectionhelper = (connection.ConnectionHelper) this.target;
                connectionhelper.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name);
                // The connected task gets this connection and the binder, and it is posted to the
                // helper's handler rather than run inline.
                connection.ConnectedTask connectedtask = new connection.ConnectedTask(this, service);
                connectionhelper.handler().post(connectedtask);
                break;
            case 2:
                binding.ServiceHelper servicehelper4 = (binding.ServiceHelper) this.target;
                servicehelper4.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name);
                binding.ConnectedTask connectedtask4 = new binding.ConnectedTask(this, service);
                servicehelper4.handler().post(connectedtask4);
                break;
            default:
                remote.RemoteHelper remotehelper = (remote.RemoteHelper) this.target;
                remotehelper.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", name);
                remote.ConnectedTask connectedtask2 = new remote.ConnectedTask(this, service);
                remotehelper.handler().post(connectedtask2);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                InvalidationTracker tracker = (InvalidationTracker) this.target;
                // disconnectTask is queued before service is cleared, so when it runs it may see
                // either the old proxy or null.
                tracker.executor.execute(tracker.disconnectTask);
                tracker.service = null;
                break;
            case 1:
                connection.ConnectionHelper connectionhelper = (connection.ConnectionHelper) this.target;
                connectionhelper.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
                // Kinds 1 and 2 build their disconnected task with 1, and the default kind builds
                // it with 0; these values are passed on unchanged.
                connection.DisconnectedTask disconnectedtask = new connection.DisconnectedTask(this, 1);
                connectionhelper.handler().post(disconnectedtask);

                break;
            case 2:
                binding.ServiceHelper servicehelper3 = (binding.ServiceHelper) this.target;
                servicehelper3.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
                binding.DisconnectedTask disconnectedtask3 = new binding.DisconnectedTask(this, 1);
                servicehelper3.handler().post(disconnectedtask3);
                break;
            default:
                remote.RemoteHelper remotehelper = (remote.RemoteHelper) this.target;
                remotehelper.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
                remote.DisconnectedTask disconnectedtask2 = new remote.DisconnectedTask(this, 0);
                remotehelper.handler().post(disconnectedtask2);
        }
    }

}
