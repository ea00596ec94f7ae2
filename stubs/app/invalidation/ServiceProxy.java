package app.invalidation;

import android.os.IBinder;
import android.os.RemoteException;

import androidx.room.IMultiInstanceInvalidationCallback;
import androidx.room.IMultiInstanceInvalidationService;

/** Stand-in for a Room internal (its multi-instance invalidation, which the decompiled app.invalidation code copies under these names) that only app.invalidation names: the service in another process, reached through Room's proxy over its binder. */
public class ServiceProxy implements WatermarkType2 {
    public IBinder remote;

    private IMultiInstanceInvalidationService service() {
        return IMultiInstanceInvalidationService.Stub.asInterface(remote);
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public int registerCallback(IMultiInstanceInvalidationCallback callback, String name) throws RemoteException {
        return service().registerCallback(callback, name);
    }

    @Override
    public void unregisterCallback(IMultiInstanceInvalidationCallback callback, int clientId) throws RemoteException {
        service().unregisterCallback(callback, clientId);
    }

    @Override
    public void broadcastInvalidation(int clientId, String[] tables) throws RemoteException {
        service().broadcastInvalidation(clientId, tables);
    }
}
