package viewcompat;

import android.view.View;
import android.widget.EditText;

/**
 * Stand-in for appcompat's SearchView as its query text watcher sees it (its private text field,
 * buttons and listener), which the decompiler folded into app.ui.listeners.MultiTextWatcher; nothing
 * in the app creates it. Only the members that branch touches.
 */
public abstract class SearchView {
    public EditText r;
    public CharSequence g1;
    public CharSequence f1;
    public boolean e1;
    public boolean S;
    public View w;
    public View y;
    public androidx.appcompat.widget.SearchView.OnQueryTextListener M;

    public abstract void x(boolean hasText);

    public abstract void t();

    public abstract void w();
}
