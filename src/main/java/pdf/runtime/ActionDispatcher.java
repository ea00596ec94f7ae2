/*
 * Runs drawing actions against a content context while keeping undo and redo history and notifying
 * listeners. execute asks the action for its reverse, clears the redo stack, pushes the reverse
 * onto the undo stack, performs the action, and then calls each listener with this dispatcher, in
 * registration order.
 */
package pdf.runtime;

import app.stack.ActionStack;

import kotlin.collections.CollectionsKt;

import action.DrawAction;
import drawing.ContentContext;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ActionDispatcher {
    public final ContentContext context;
    public final LinkedHashSet listeners;
    public final ActionStack state;

    public ActionDispatcher(ContentContext context_) {
        this.context = context_;
        this.listeners = new LinkedHashSet();
        this.state = new ActionStack(21);
    }

    public final void notifyListeners() {
        // The loop runs over a copy of the set, so a listener may add or remove listeners during
        // notification without disturbing the loop.
        for (Function1 listener : (List<Function1>) CollectionsKt.toList(this.listeners)) {
            listener.invoke(this);
        }
    }

    public final void execute(DrawAction action) {
        // The reverse is obtained before perform runs, so it reflects the context's state before
        // the change.
        DrawAction appliedAction = action.getReverse(this.context);
        ((List) this.state.redoStack).clear();
        this.state.push((List) this.state.undoStack, appliedAction);
        action.perform(this.context);
        this.notifyListeners();
    }
}
