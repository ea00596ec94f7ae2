/*
 * Queues camera state transitions. transition bumps sequence, records targetState and schedules a
 * StateTransitionTask under a label, and GenerationCheckListener receives its completion.
 * runWhenState schedules an action that runs only if the state is high enough by then.
 */
package app.camera.state;

import app.camera.engine.EngineStep;

import app.dispatch.IndexedCall;

import app.imagetopdf.ui.MultiPurposeTask;

import com.google.android.gms.tasks.Task;

public final class CameraStateMachine extends WatermarkType {
    public StateLevel state;

    public StateLevel targetState;

    public int sequence;

    public final Task transition(final StateLevel from, final StateLevel to, boolean exclusive, final EngineStep work) {
        final int genNumber = ++this.sequence;
        this.targetState = to;
        // Moving to a lower level is reversed, so ENGINE to OFF gives the key "ENGINE << OFF". OFF
        // to ENGINE, or an equal level, gives the ">>" form.
        boolean reversed = !to.isAtLeast(from);
        String key = reversed ? from.name() + " << " + to.name() : (from.name() + " >> " + to.name());
        return this.schedule(0L, key, new StateTransitionTask(this, from, key, to, work, reversed), exclusive)
                .addOnCompleteListener(new GenerationCheckListener(this, genNumber));
    }

    public final void runWhenState(String label, StateLevel state, Runnable runnable) {
        GuardedRunnable guarded = new GuardedRunnable(this, state, runnable, 0);
        this.schedule(0L, label, new IndexedCall( 6,this,guarded), true);
    }

    public CameraStateMachine(MultiPurposeTask  loggingFilterOwner) {
        super(loggingFilterOwner);
    }
}
