package geometry;

import android.graphics.Rect;

/**
 * Stand-in for androidx.window's internal Bounds: the four edges of a window, in pixels.
 */
public final class BoundsRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public BoundsRect(Rect rect) {
        this.left = rect.left;
        this.top = rect.top;
        this.right = rect.right;
        this.bottom = rect.bottom;
    }
}
