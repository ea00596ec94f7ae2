/*
 * Stand-in for a library internal that only a branch of app.tasks.BackgroundTask names; nothing in
 * the app creates one. The owner, lock and pending calls of a camera's task queue.
 */
package app.camera.state;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaskDispatcher {
    public static final Logger logger = new Logger();
    public Object owner;
    public final Object lock = new Object();
    public final List<DeferredCall> pending = new ArrayList<>();

    public static void removePending(TaskDispatcher dispatcher, DeferredCall call) {
        dispatcher.pending.remove(call);
    }

    public static class Logger {
        public void log(int level, Object... data) {
            Log.println(level <= 1 ? Log.INFO : Log.WARN, "CameraOrchestrator", Arrays.toString(data));
        }
    }
}
