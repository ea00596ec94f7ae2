package app.ui;

/**
 * Stand-in for library internals that branches of TypedDelegate and EventDispatcher name under
 * this one name (a library's code that the decompiler folded into those hubs): a list-item
 * callback in TypedDelegate, a menu callback in EventDispatcher; nothing in the app creates it.
 * Only the members those branches touch, each with a default so that either side implements only
 * its own.
 */
public interface ItemTouchCallback {
    default void onRemoved(app.ui.ItemHolder itemHolder) {
    }

    default void scheduleNext(app.ui.ItemHolder itemHolder, app.ui.ItemState itemState) {
    }

    default void onMenuModeChange(MenuGroup menu) {
    }

    default boolean onMenuItemSelected(MenuGroup menu, android.view.MenuItem item) {
        return false;
    }

    /** The bottom navigation bar's menu was closed (app.imagetopdf.ui.FontMetricsCodec). */
    default void onMenuClosed(MenuModel menu) {
    }

    /** A bottom navigation bar item was chosen (app.imagetopdf.ui.FontMetricsCodec navigates). */
    default boolean onNavigationItemSelected(MenuModel menu, android.view.MenuItem item) {
        return false;
    }
}
