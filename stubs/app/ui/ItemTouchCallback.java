package app.ui;

/**
 * Stand-in for a library internal that only a branch of TypedDelegate names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public interface ItemTouchCallback {
    void onRemoved(app.ui.ItemHolder itemHolder);
    void scheduleNext(app.ui.ItemHolder itemHolder, app.ui.ItemState itemState);
}
