/*
 * Frames a single child view, optionally inflated from a layout id given in XML attributes, and
 * filters touches by its padded area. onSizeChanged recomputes the bounds that dispatchTouchEvent
 * checks on each ACTION_DOWN and that getTouchBounds exposes. Until the first size change the
 * bounds are empty, so every new touch is dropped. The same size change paints the parent black
 * and turns on outline clipping.
 */
package com.dranoren.digitalsignaturemaker.documentviewer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dispatch4.StyleableAttrs;

public final class RoundCornerLayout extends FrameLayout {
    /**
     * Padded content area in local coordinates; e.g. a 200 by 100 view with padding 10 gives left
     * 10, top 10, right 190 and bottom 90.
     */
    public final RectF bounds = new RectF();

    public RoundCornerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        int i = 0;
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.attrsMedium);
        boolean enabled;
        @ColorInt int surfaceColor;
        final int baseStrokeWidth;
        final int defaultCornerRadius;
        final int topLeftCorner;
        final int topRightCorner;
        final int bottomRightCorner;
        final int bottomLeftCorner;
        final int elevation;
        final int contentLayoutId;
        try {
            // The styling attributes are read, but only the content layout id is used.
            enabled = ta.getBoolean(7, false);
            surfaceColor = ta.getColor(9, -1);
            baseStrokeWidth = ta.getDimensionPixelOffset(10, 0);
            defaultCornerRadius = ta.getDimensionPixelOffset(0, i);
            topLeftCorner = ta.getDimensionPixelOffset(5, defaultCornerRadius);
            topRightCorner = ta.getDimensionPixelOffset(6, defaultCornerRadius);
            bottomRightCorner = ta.getDimensionPixelOffset(2, defaultCornerRadius);
            bottomLeftCorner = ta.getDimensionPixelOffset(3, defaultCornerRadius);
            elevation = ta.getDimensionPixelOffset(4, 0);
            final int zPos = ta.getDimensionPixelOffset(1, 0);
            Path corner = new Path();
            Path stroke = new Path();
            Region region = new Region();
            Paint pc = new Paint();
            pc.setColor(-1);
            pc.setAntiAlias(true);
            contentLayoutId = ta.getResourceId(8, 0);
        } finally {
            ta.recycle();
        }
        // A resource id of 0 means no content layout attribute was set, so no child is added.
        if (contentLayoutId > 0) {
            // Inflating with a null root drops the layout's own layout_ attributes, so the child
            // takes the FrameLayout default of matching the parent in both directions.
            addView(LayoutInflater.from(getContext()).inflate(contentLayoutId, null));
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches that start outside the padded area are not delivered.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !bounds.contains(event.getX(), event.getY())) {
            // Returning false on ACTION_DOWN also keeps the rest of that gesture from reaching
            // this view.
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set((float) getPaddingLeft(), (float) getPaddingTop(), (float) (w - getPaddingRight()), (float) (h - getPaddingBottom()));
        ViewParent par = this.getParent();
        View parent = null;
        if (par instanceof View) parent = (View) par;
        if (parent != null) {
            parent.setBackgroundColor(Color.BLACK);
        }
        // Clips the drawing of the children to this view's outline.
        setClipToOutline(true);
    }

    public final RectF getTouchBounds() {
        // Returns the live RectF used for touch filtering, not a copy, so changing it changes
        // which touches are accepted.
        return bounds;
    }
}
