/*
 * Stand-in for a camera-engine internal (the engine's scheduler; library code that the decompiler folded
 * into app.network.MultiDispatcher); nothing in the app creates it.
 */
package camerajobs;

import android.util.Log;

import java.util.ArrayDeque;

import app.camera.state.DeferredCall;

/** Runs the camera's jobs one after another; lock guards the queue of jobs. */
public class CameraScheduler {
    public static final JobLog log = new JobLog();
    public final Object lock = new Object();
    public final ArrayDeque<DeferredCall> jobs = new ArrayDeque<>();
    public SchedulerCallback callback;

    /** Takes a finished job off the queue. */
    public static void complete(CameraScheduler scheduler, DeferredCall call) {
        scheduler.jobs.remove(call);
    }

    /** Logs job steps: level 1 info, 2 warning. */
    public static final class JobLog {
        public void write(int level, Object... parts) {
            StringBuilder message = new StringBuilder();
            Throwable error = null;
            for (Object part : parts) {
                if (part instanceof Throwable) {
                    error = (Throwable) part;
                } else {
                    message.append(part).append(' ');
                }
            }
            if (level >= 2) {
                Log.w("CameraScheduler", message.toString().trim(), error);
            } else {
                Log.i("CameraScheduler", message.toString().trim());
            }
        }
    }
}
