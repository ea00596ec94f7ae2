package app.ui.listeners;

/**
 * Stand-in for a library internal that only a branch of TypedDelegate names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public interface MenuListener {
    void cancelPending(app.ui.ItemHolder itemHolder, android.view.MenuItem menuItem);
    boolean onMenuItemClick(android.view.MenuItem menuItem);
    boolean onActionItemSelected(app.ui.ItemHolder itemHolder, android.view.MenuItem menuItem);
}
