package viewcompat;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

/**
 * Stand-in for appcompat's SearchView as its query text watcher and focus listener see it (its
 * private text field, buttons and listeners), which the decompiler folded into
 * app.ui.listeners.MultiTextWatcher and FocusChangeDispatcher; nothing in the app creates it. Only
 * the members those branches touch.
 */
public abstract class SearchView extends View {
    public EditText r;
    public CharSequence g1;
    public CharSequence f1;
    public boolean e1;
    public boolean S;
    public View w;
    public View y;
    public androidx.appcompat.widget.SearchView.OnQueryTextListener M;
    public View.OnFocusChangeListener P;

    public SearchView(Context context) {
        super(context);
    }

    public abstract void x(boolean hasText);

    public abstract void t();

    public abstract void w();
}
