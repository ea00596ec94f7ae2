package viewcompat;

import android.text.Editable;

/**
 * Stand-in for Material's TextInputLayout as its edit text watcher sees it (private state and
 * updates), which the decompiler folded into app.ui.listeners.MultiTextWatcher; nothing in the app
 * creates it. Only the members that branch touches.
 */
public abstract class TextInputLayout {
    public boolean F1;
    public boolean m;
    public boolean u;

    public abstract void u(boolean animate, boolean updateState);

    public abstract void n(Editable text);

    public abstract void v(Editable text);
}
