package remote;

/** Stand-in for a Play Core internal (the service connection of its clients, obfuscated in the served libraries) that only app.invalidation.ServiceConnector names: a client's connection, as connection.ConnectionHelper keeps it. */
public class RemoteHelper extends connection.ConnectionHelper {
    public RemoteHelper(String tag) {
        super(tag);
    }
}
