package binding;

/** Stand-in for a Play Core internal (the service connection of its clients, obfuscated in the served libraries) that only app.invalidation.ServiceConnector names: a client's connection, as connection.ConnectionHelper keeps it. */
public class ServiceHelper extends connection.ConnectionHelper {
    public ServiceHelper(String tag) {
        super(tag);
    }
}
