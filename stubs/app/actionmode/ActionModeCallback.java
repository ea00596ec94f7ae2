package app.actionmode;

/**
 * Stand-in for a library internal that only a branch of DataHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public interface ActionModeCallback {
    boolean onPrepareActionMode2(app.actionmode.ActionModeBase mode, app.ui.CompatMenu menu);
    void onDestroyActionMode2(app.actionmode.ActionModeBase mode);
    boolean onActionItemClicked2(app.actionmode.ActionModeBase mode, android.view.MenuItem menuItem);
    boolean onCreateActionMode2(app.actionmode.ActionModeBase mode, app.ui.CompatMenu menu);
}
