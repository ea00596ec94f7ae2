package action;

import drawing.ContentContext;

/**
 * Stand-in for the drawing library's undoable action (RasmView): getReverse is taken from the
 * context before perform changes it.
 */
public interface DrawAction {
    DrawAction getReverse(ContentContext context);
    void perform(ContentContext context);
}
