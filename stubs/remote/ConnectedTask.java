package remote;

import android.os.IBinder;

import app.invalidation.ServiceConnector;

/** Stand-in for a Play Core internal (the service connection of its clients, obfuscated in the served libraries) that only app.invalidation.ServiceConnector names: as connection.ConnectedTask. */
public class ConnectedTask extends connection.ConnectedTask {
    public ConnectedTask(ServiceConnector connector, IBinder service) {
        super(connector, service);
    }
}
