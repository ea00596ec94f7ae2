/*
 * Stand-in for a camera library internal (cameraview's CameraOrchestrator, under its scrambled name in
 * the build this code was taken from) that only app.camera.state.CameraStateMachine extends; nothing in
 * the app creates one. Its jobs run one after another on the engine's worker (callbacks is the hub whose
 * target is the engine).
 */
package app.camera.state;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.camera.engine.EngineController;
import app.imagetopdf.ui.MultiPurposeTask;

public abstract class WatermarkType extends TaskDispatcher {
    public final Object callbacks;
    private Task<?> last = Tasks.forResult(null);

    protected WatermarkType(MultiPurposeTask callbacks) {
        this.callbacks = callbacks;
        this.owner = callbacks;
    }

    /** Queues job (a call that gives a Task) after the jobs queued before it; its Task completes with the job's. */
    public Task schedule(long delay, String name, Callable<?> job, boolean dispatchExceptions) {
        Executor executor = ((EngineController) ((MultiPurposeTask) callbacks).target).handler.executor;
        synchronized (lock) {
            Task<Object> next = last.continueWithTask(executor, previous -> {
                if (delay > 0) {
                    Thread.sleep(delay);
                }
                return (Task<Object>) job.call();
            });
            if (dispatchExceptions) {
                next.addOnFailureListener(executor, error -> logger.log(3, name, "- job failed:", error));
            }
            last = next;
            return next;
        }
    }
}
