/*
 * Stand-in for a camera library internal (cameraview's orchestrator wraps a Runnable job into a call
 * that gives a Task). Kind 6 is CameraStateMachine.runWhenState: runs the guarded runnable, then
 * gives a finished Task.
 */
package app.dispatch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

public final class IndexedCall implements Callable<Task<Void>> {
    public final int kind;
    public final Object owner;
    public final Runnable job;

    public IndexedCall(int kind, Object owner, Runnable job) {
        this.kind = kind;
        this.owner = owner;
        this.job = job;
    }

    @Override
    public Task<Void> call() {
        job.run();
        return Tasks.forResult(null);
    }
}
