package requests;

import action.DrawAction;
import drawing.ContentContext;

/**
 * Stand-in for the drawing library's clear action (RasmView): empties the drawing layer; its
 * reverse puts the strokes back.
 */
public final class ClearRequest implements DrawAction {
    @Override
    public DrawAction getReverse(ContentContext context) {
        return new ContentContext.Snapshot(context.copyLayer());
    }

    @Override
    public void perform(ContentContext context) {
        context.layer.eraseColor(0);
        context.invalidate();
    }
}
