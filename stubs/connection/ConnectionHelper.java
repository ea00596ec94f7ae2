package connection;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Play Core internal (the service connection of its clients, obfuscated in the served libraries) that only app.invalidation.ServiceConnector names: the client's connection to its service; calls made before the service connects wait in
 * pending and run on the client's own thread once it does.
 */
public class ConnectionHelper {
    public final ServiceLogger logger;
    public final List<Runnable> pending = new ArrayList<>();
    public IBinder service;
    private Handler handler;

    public ConnectionHelper(String tag) {
        this.logger = new ServiceLogger(tag);
    }

    public synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread(logger.tag, 10);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
