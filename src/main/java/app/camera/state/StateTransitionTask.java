/*
 * Performs one scheduled state transition: it confirms the owner is still in fromState, then runs
 * the engine step and chains the follow-up on the engine handler's executor.
 */
package app.camera.state;

import app.camera.engine.EngineController;
import app.camera.engine.EngineStep;

import app.dispatch.DispatchFilter;

import app.failure.ActionDispatcher;

import app.imagetopdf.ui.MultiPurposeTask;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

public final class StateTransitionTask implements Callable<Object> {

    public final StateLevel fromState;

    public final String label;

    public final StateLevel toState;

    public final Callable work;

    public final CameraStateMachine owner;
    public final boolean reversed;

    public StateTransitionTask(CameraStateMachine owner, StateLevel fromState, String label, StateLevel toState, EngineStep work, boolean reversed) {
        this.owner = owner;
        this.fromState = fromState;
        this.label = label;
        this.toState = toState;
        this.work = work;
        this.reversed = reversed;
    }

    @Override
    public final Object call() throws Exception {
        Task<Object> task;
        // The state may have changed since scheduling; on a mismatch the step is not run, the
        // abort is logged with the current, from and to states, and a canceled task is returned.
        if (owner.state != this.fromState) {
            WatermarkType.logger.log(2, this.label.toUpperCase(), "- State mismatch, aborting. current:", owner.state, "from:", this.fromState, "to:", this.toState);
            task = Tasks.forCanceled();
        } else {
            DispatchFilter filter=((EngineController) ((MultiPurposeTask) this.owner.callbacks).target).handler.executor;
            // The returned task is the step's task continued by ActionDispatcher on that executor,
            // so callers see the chained result.
            task = ((Task<Object>) this.work.call()).continueWithTask(filter, new ActionDispatcher(this, 25));
        }

        return task;
    }
}
