package app.widgets;

import android.view.View;

/**
 * Stand-in for a library internal (a view's click helper) that only app.ripple.RippleGestureListener
 * names: the view and the listener its long press goes to.
 */
public class ClickableView {
    public final View targetView;
    public View.OnLongClickListener longClickListener;

    public ClickableView(View targetView) {
        this.targetView = targetView;
    }
}
