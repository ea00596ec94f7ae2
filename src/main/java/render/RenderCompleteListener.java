package render;

import android.graphics.RectF;

/**
 * The undo side of an edit (history.EditAction.renderer): takes the edit back out of its bounds,
 * then writes the page.
 */
public interface RenderCompleteListener {
    void restoreBounds(RectF bounds);

    default void commit() {
    }
}
