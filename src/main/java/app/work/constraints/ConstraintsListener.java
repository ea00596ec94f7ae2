package app.work.constraints;

import app.support.WorkSpec;

/**
 * Receives the constraint state of a work spec whenever it changes.
 */
public interface ConstraintsListener {

    /**
     * Called on each change, with the spec the new state belongs to.
     */
    void onConstraintsChanged(WorkSpec tracker,
                              ConstraintState state);
}
