/*
 * Stand-in for androidx.core's ViewCompat internal table of view property animators (private there),
 * which app.imagetopdf.ui.FontMetricsCodec's insets branch reads.
 */
package viewsupport;

import java.util.WeakHashMap;

public final class ViewCompatStore {
    public static final WeakHashMap cache = new WeakHashMap();

    private ViewCompatStore() {
    }
}
