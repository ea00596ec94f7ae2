package render;

import android.graphics.RectF;

import rendering.RenderInfo;

/**
 * The redo side of an edit (history.EditAction.listener): draws the edit again in its bounds on
 * its page, then tells the screen that the history changed.
 */
public interface RenderListener {
    void onShapeUpdated(RectF bounds, int page, String text, RenderInfo info);

    default void onHistoryChanged() {
    }
}
