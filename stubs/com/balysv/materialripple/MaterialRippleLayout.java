/*
 * Stand-in for the material-ripple library's MaterialRippleLayout (com.balysv:material-ripple, not
 * served), whose internals app/ripple/* copies under their scrambled names: a frame around one child
 * that draws a ripple circle of a radius and an alpha over it.
 */
package com.balysv.materialripple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

public class MaterialRippleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private float centerX;
    private float centerY;
    /** The wrapped child. */
    public View s;
    /** Whether the last long press was consumed (so the tap that ends it does not click). */
    public boolean D;
    /** Whether the ripple stays drawn after the press. */
    public boolean g;
    /** Whether the layout sits in an item of an AdapterView further up. */
    public boolean o;

    public MaterialRippleLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        paint.setColor(0xFF000000);
        paint.setAlpha(51);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        s = child;
    }

    /** The ripple's radius. */
    public static Float a(MaterialRippleLayout layout) {
        return layout.radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public Integer getRippleAlpha() {
        return paint.getAlpha();
    }

    public void setRippleAlpha(Integer alpha) {
        paint.setAlpha(alpha);
        invalidate();
    }

    /** Grows the ripple over the whole layout from its centre, then runs the action (if any). */
    public void e(Runnable then) {
        centerX = getWidth() / 2f;
        centerY = getHeight() / 2f;
        setRadius((float) Math.hypot(getWidth(), getHeight()) / 2f);
        if (then != null) {
            then.run();
        }
    }

    /** Ends the pressed state: the ripple goes unless it stays, and the child is no longer pressed. */
    public void b() {
        if (!g) {
            setRadius(0f);
        }
        if (s != null) {
            s.setPressed(false);
        }
    }

    /** The AdapterView that this layout's item belongs to. */
    public AdapterView d() {
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof AdapterView)) {
            parent = parent.getParent();
        }
        if (parent == null) {
            throw new IllegalStateException("Could not find a parent AdapterView");
        }
        return (AdapterView) parent;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (radius > 0f) {
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }
}
