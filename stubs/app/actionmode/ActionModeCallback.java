package app.actionmode;

/**
 * Stand-in for a library internal that only a branch of DataHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public interface ActionModeCallback {
    boolean onPrepareActionMode2(androidx.appcompat.view.ActionMode mode, androidx.core.internal.view.SupportMenu menu);
    void onDestroyActionMode2(androidx.appcompat.view.ActionMode mode);
    boolean onActionItemClicked2(androidx.appcompat.view.ActionMode mode, android.view.MenuItem menuItem);
    boolean onCreateActionMode2(androidx.appcompat.view.ActionMode mode, androidx.core.internal.view.SupportMenu menu);
}
