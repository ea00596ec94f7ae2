package history;

import android.graphics.RectF;

import render.RenderCompleteListener;
import render.RenderListener;
import rendering.RenderInfo;

/**
 * One edit on the undo or redo stack of a PageState: its bounds on its page, what undoes it
 * (renderer) and what does it again (listener).
 */
public class EditAction {
    public final RectF brush;
    public final RenderCompleteListener renderer;
    public final RenderListener listener;
    public final int page;
    public String text;
    public RenderInfo info;

    public EditAction(RectF bounds, RenderCompleteListener renderer, RenderListener listener, int page) {
        this.brush = bounds;
        this.renderer = renderer;
        this.listener = listener;
        this.page = page;
    }
}
