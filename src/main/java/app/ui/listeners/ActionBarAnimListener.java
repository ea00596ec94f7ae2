/*
 * Watches one animation of an action bar context view and, when it ends without having been
 * cancelled, clears h_3 and passes savedVisibility to the view.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import views.ViewAnimationListener;

public final class ActionBarAnimListener implements ViewAnimationListener {
    public final ActionBarContextView view;
    public boolean cancelled;
    /**
     * Visibility handed to the view in onEnd; the caller must set it before the animation ends, or
     * zero is passed.
     */
    public int savedVisibility;

    public ActionBarAnimListener(ActionBarContextView view) {
        this.view = view;
        cancelled = false;
    }

    @Override
    public void onCancel(View view) {
        cancelled = true;
    }

    @Override
    public void onStart() {
        ActionBarContextView.a(this.view);
        cancelled = false;
    }

    @Override
    public void onEnd() {
        if (cancelled) {
            return;
        }
        view.h_3 = null;
        ActionBarContextView.b(view, savedVisibility);
    }
}
