/*
 * Stand-in for Material's NavigationBarView internals as app.imagetopdf.ui.FontMetricsCodec reads
 * them: the item-selected listener.
 */
package bottomnav;

public class NavigationBar {
    public static final int DEFAULT_FLAGS = 0;

    public ItemSelectedListener selectedListener;
}
