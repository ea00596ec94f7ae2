package connection;

import android.os.IBinder;

import app.invalidation.ServiceConnector;

/** Stand-in for a Play Core internal (the service connection of its clients, obfuscated in the served libraries) that only app.invalidation.ServiceConnector names: keeps the connected service and runs the calls that waited for it. */
public class ConnectedTask implements Runnable {
    public final ServiceConnector connector;
    public final IBinder service;

    public ConnectedTask(ServiceConnector connector, IBinder service) {
        this.connector = connector;
        this.service = service;
    }

    @Override
    public void run() {
        ConnectionHelper helper = (ConnectionHelper) connector.target;
        helper.service = service;
        for (Runnable call : helper.pending) {
            call.run();
        }
        helper.pending.clear();
    }
}
