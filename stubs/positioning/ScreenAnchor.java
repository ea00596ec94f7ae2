/*
 * Stand-in for a library internal (a popup that remembers where its anchor sits on screen) that the
 * library keeps private; only app.ui.listeners.LayoutChangeDispatcher's last branch fills it.
 */
package positioning;

import android.graphics.Rect;

public class ScreenAnchor {
    public static final int DEFAULT_STATE = 0;
    public int screenX;
    public final Rect visibleFrame = new Rect();
}
