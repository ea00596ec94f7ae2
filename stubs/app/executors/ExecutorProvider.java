/*
 * Stand-in for a CameraX internal that only a branch of app.dispatch3.MultiCallback names; nothing in the app
 * creates one. The main-thread executor.
 */
package app.executors;

import android.os.Handler;
import android.os.Looper;

import app.threading.HandlerExecutor;

public final class ExecutorProvider {
    private static HandlerExecutor main;

    private ExecutorProvider() {
    }

    public static synchronized HandlerExecutor mainThreadExecutor() {
        if (main == null) {
            main = new HandlerExecutor(new Handler(Looper.getMainLooper()));
        }
        return main;
    }
}
