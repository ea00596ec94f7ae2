/*
 * Adapts a coroutine flow of constraint states to the ConstraintsListener callback, using one
 * fixed WorkSpec for every call.
 */
package app.work.constraints;

import app.support.WorkSpec;

import kotlin.Unit;

import flow.FlowCollector;

import kotlin.coroutines.Continuation;

/**
 * Forwards each collected constraint state to the listener together with its spec.
 */
public final class ConstraintsCollector implements FlowCollector {

    public ConstraintsCollector(
            ConstraintsListener listener, WorkSpec tracker) {
        this.listener = listener;
        this.tracker = tracker;
    }

    public final ConstraintsListener listener;

    public final WorkSpec tracker;

    @Override
    public final Object emit(final Object value, final Continuation completion) {
        // Each value must be a ConstraintState or the cast throws. Returning Unit.INSTANCE
        // completes the emit without suspending, so the flow continues at once.
        ConstraintState state = (ConstraintState) value;
        listener.onConstraintsChanged(tracker, state);
        return Unit.INSTANCE;
    }
}
