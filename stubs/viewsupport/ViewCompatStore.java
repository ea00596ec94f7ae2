/*
 * Stand-in for androidx.core's ViewCompat internal table of view property animators (private there),
 * which app.imagetopdf.ui.FontMetricsCodec's insets branch and app.ripple.RippleGestureListener read.
 */
package viewsupport;

import java.util.WeakHashMap;

public final class ViewCompatStore {
    public static final WeakHashMap cache = new WeakHashMap();
    /** The same table, as app.ripple.RippleGestureListener reads it before asking for the next frame. */
    public static final WeakHashMap viewMap = cache;

    private ViewCompatStore() {
    }
}
