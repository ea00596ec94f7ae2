package pdf.runtime;

import app.stack.ActionStack;

import app.util.ListUtils;

import pdf.content.ContentAction;
import pdf.content.ContentContext;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ActionDispatcher {
    public final ContentContext context;
    /**
     * Keeps insertion order and holds a listener registered twice only once.
     */
    public final LinkedHashSet listeners;
    public final ActionStack state;

    public ActionDispatcher(ContentContext context_) {
        this.context = context_;
        this.listeners = new LinkedHashSet();
        this.state = new ActionStack(21);
    }

    public final void notifyListeners() {
        for (l_2 listener : (List<l_2>) ListUtils.toList(this.listeners)) {
            listener.invoke(this);
        }
    }

    /**
     * The inverse is taken before apply() changes the context. Any new action empties the redo
     * list.
     */
    public final void execute(ContentAction action) {
        ContentAction appliedAction = action.invert(this.context);
        ((List) this.state.redoList).clear();
        this.state.push((List) this.state.undoList, appliedAction);
        action.apply(this.context);
        this.notifyListeners();
    }
}
