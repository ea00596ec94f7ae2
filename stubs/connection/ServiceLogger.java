package connection;

import android.util.Log;

/** Stand-in for a Play Core internal (the service connection of its clients, obfuscated in the served libraries) that only app.invalidation.ServiceConnector names: the log of one client. */
public class ServiceLogger {
    public final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    public void log(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public void debug(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
