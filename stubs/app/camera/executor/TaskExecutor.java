/*
 * Stand-in for a library internal that only a branch of app.tasks.BackgroundTask names; nothing in
 * the app creates one. A camera thread with its handler and executor.
 */
package app.camera.executor;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

public class TaskExecutor {
    public final HandlerThread thread;
    public final Handler handler;
    public final Executor executor;

    public TaskExecutor(String name) {
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
        executor = handler::post;
    }
}
