/*
 * Stand-in for a Material internal (a badge drawn over an anchor view) that the library keeps
 * private; only app.ui.listeners.LayoutChangeDispatcher's badge branch calls it.
 */
package overlays;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class OverlayDrawable {
    public final Rect bounds = new Rect();
    public View anchor;

    public void setBounds(Rect rect) {
        bounds.set(rect);
    }

    public void attachTo(View anchor, FrameLayout parent) {
        this.anchor = anchor;
    }
}
