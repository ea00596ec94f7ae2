package window;

import android.graphics.Rect;

import androidx.core.view.WindowInsetsCompat;

import geometry.BoundsRect;

/**
 * Stand-in for androidx.window's WindowMetrics with insets (the served androidx.window 1.0.0 has
 * none, and its Bounds is internal): a window's bounds and insets.
 */
public final class WindowArea {
    public final BoundsRect bounds;
    public final WindowInsetsCompat insets;

    public WindowArea(BoundsRect bounds, WindowInsetsCompat insets) {
        this.bounds = bounds;
        this.insets = insets;
    }

    public WindowArea(Rect bounds, WindowInsetsCompat insets) {
        this(new BoundsRect(bounds), insets);
    }
}
