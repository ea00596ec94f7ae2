/*
 * Base for controllers that gate work on a tracker's value: each subclass gives a priority, picks
 * the work specs it applies to, and tests a value, where true leads ConstraintFlowEmitter to emit
 * ConstraintsNotMet.
 */
package app.constraints;

import app.support.WorkSpec;
import app.tracker.ConstraintTracker;

import kotlin.jvm.internal.Intrinsics;

public abstract class ConstraintController {
    public final ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker tracker) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.tracker = tracker;
    }

    public abstract int getPriority();

    public abstract boolean isWorkConstrained(WorkSpec workSpec);

    public abstract boolean isConstraintMet(Object obj);
}
