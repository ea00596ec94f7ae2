/*
 * Turns each tracked value into a ConstraintState and pushes it into the flow, letting the
 * controller's test choose between a not-met state and the shared met instance.
 */
package app.constraints;

import app.coroutines.channel.Flow;
import app.coroutines.channel.MutableFlow;
import app.work.constraints.ConstraintState;
import app.work.constraints.ConstraintsMet;
import app.work.constraints.ConstraintsNotMet;

public final class ConstraintFlowEmitter {
    public final ConstraintController controller;
    public final Flow flow;

    public ConstraintFlowEmitter(ConstraintController controller, Flow flow) {
        this.controller = controller;
        this.flow = flow;
    }

    public final void emitState(Object state) {
        ConstraintState state2;
        // A true result is treated as the requirement failing, so the not-met state is built and
        // carries the controller's priority.
        if (this.controller.isConstraintMet(state)) {
            state2 = new ConstraintsNotMet(this.controller.getPriority());
        } else {
            state2 = ConstraintsMet.INSTANCE;
        }
        // The flow must really be a MutableFlow; any other Flow makes this cast throw
        // ClassCastException.
        MutableFlow mutableFlow = (MutableFlow) flow;
        mutableFlow.emit(state2);
    }
}
