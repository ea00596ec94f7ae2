/*
 * Focus listener shared by two owners, chosen by kind: kind 0 forwards the change to the listener
 * stored in a SearchView's P, and any other kind treats the target as an OverlayController,
 * activating it on its page view and showing the soft keyboard on focus gain, or hiding the
 * keyboard on focus loss.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

import viewcompat.SearchView;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {

    public final int kind;
    public final Object target;

    public FocusChangeDispatcher(Object target, int kind) {
       this.kind = kind;
       this.target = target;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                SearchView view = (SearchView)owner;
                View.OnFocusChangeListener l = view.P;
                // P may be unset; a null listener leaves the change unhandled.
                if (l != null) {
                    l.onFocusChange(view, hasFocus);
                }
                break;
            default:
                if (hasFocus) {
                        ((app.dispatch.OverlayController) owner).pageView.activate((app.dispatch.OverlayController) owner);
                        // The keyboard is requested only for AutoCompleteTextView targets, and the
                        // controller's context is cast to Activity, so it must be one.
                        if (((app.dispatch.OverlayController) owner).target instanceof AutoCompleteTextView) {
                            ((InputMethodManager) ((Activity) ((app.dispatch.OverlayController) owner).context).getSystemService(Context.INPUT_METHOD_SERVICE))
                                    .showSoftInput(((app.dispatch.OverlayController) owner).target, InputMethodManager.SHOW_IMPLICIT);
                        }
                } else
                    ((app.dispatch.OverlayController) owner).hideKeyboard();
        }

    }

}
