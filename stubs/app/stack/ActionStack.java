package app.stack;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the drawing library's undo history (RasmView): the undo and redo stacks, newest
 * last, each holding at most maxSize actions (the oldest goes first).
 */
public final class ActionStack {
    public final int maxSize;
    public final List undoStack = new ArrayList();
    public final List redoStack = new ArrayList();

    public ActionStack(int maxSize) {
        this.maxSize = maxSize;
    }

    public final void push(List stack, Object action) {
        stack.add(action);
        if (stack.size() > maxSize) {
            stack.remove(0);
        }
    }
}
