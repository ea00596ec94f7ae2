package app.actionmode;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

/**
 * Stand-in for appcompat's action mode wrapper as the action mode branch of app.support.DataHolder
 * (appcompat's callback wrapper folded into that hub) uses it: the real wrapper, with the wrapped
 * mode readable so that one mode always gets one wrapper.
 */
public class ActionModeWrapper extends SupportActionModeWrapper {

    public final ActionMode wrappedMode;

    public ActionModeWrapper(Context context, ActionMode mode) {
        super(context, mode);
        this.wrappedMode = mode;
    }
}
