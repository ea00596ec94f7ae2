/*
 * Stand-in for a library view that forwards long presses to the view it wraps, which the decompiler
 * folded into app.ripple.RippleGestureListener (mode 2).
 */
package app.widgets;

import android.view.View;

public class ClickableView {
    public View targetView;
    public View.OnLongClickListener longClickListener;
}
