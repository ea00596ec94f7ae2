package remote;

import app.invalidation.ServiceConnector;

/** Stand-in for a Play Core internal (the service connection of its clients, obfuscated in the served libraries) that only app.invalidation.ServiceConnector names: as connection.DisconnectedTask. */
public class DisconnectedTask extends connection.DisconnectedTask {
    public DisconnectedTask(ServiceConnector connector, int kind) {
        super(connector, kind);
    }
}
