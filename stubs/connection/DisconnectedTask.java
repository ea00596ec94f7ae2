package connection;

import app.invalidation.ServiceConnector;

/** Stand-in for a Play Core internal (the service connection of its clients, obfuscated in the served libraries) that only app.invalidation.ServiceConnector names: drops the service that went away; kind 1 also drops the calls still waiting for it. */
public class DisconnectedTask implements Runnable {
    public final ServiceConnector connector;
    public final int kind;

    public DisconnectedTask(ServiceConnector connector, int kind) {
        this.connector = connector;
        this.kind = kind;
    }

    @Override
    public void run() {
        ConnectionHelper helper = (ConnectionHelper) connector.target;
        helper.service = null;
        if (kind == 1) {
            helper.pending.clear();
        }
    }
}
