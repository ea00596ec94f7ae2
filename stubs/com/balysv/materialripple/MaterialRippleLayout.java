/*
 * Stand-in for the material-ripple library's MaterialRippleLayout (com.balysv.materialripple, not
 * served), whose gesture listener, tap runnable and ripple properties the decompiler folded into
 * app.ripple: a frame around one child that passes taps to it (or to the list that holds it) and
 * keeps the ripple's radius and alpha; the ripple itself is not drawn. Nothing in the app creates one.
 */
package com.balysv.materialripple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

public class MaterialRippleLayout extends FrameLayout {
    /** The wrapped child. */
    public View s;
    /** Whether the last long press was consumed (then the tap that ends it does not click). */
    public boolean D;
    /** Whether the ripple is shown on a long press. */
    public boolean g;
    /** Whether a click goes to the list that holds this layout (d()). */
    public boolean o;
    private float radius;
    private int rippleAlpha = 51;

    public MaterialRippleLayout(Context context) {
        super(context);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        s = child;
    }

    public static float a(MaterialRippleLayout layout) {
        return layout.radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public int getRippleAlpha() {
        return rippleAlpha;
    }

    public void setRippleAlpha(Integer alpha) {
        this.rippleAlpha = alpha;
        invalidate();
    }

    /** The list that holds this layout, looked up through the parents; null outside a list. */
    public AdapterView d() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof AdapterView) {
                return (AdapterView) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    /** Starts the ripple at the last touch and then runs the action (at once here). */
    public void e(Runnable action) {
        if (action != null) {
            action.run();
        }
    }

    /** Ends the pressed state of the child. */
    public void b() {
        if (s != null) {
            s.setPressed(false);
        }
    }
}
