/*
 * A ViewPager that pages vertically. The constructor sets a page transformer and a page-change
 * listener. Each touch event has its x and y exchanged before the base pager handles it, so up and
 * down movement is read as horizontal paging.
 */
package com.dranoren.digitalsignaturemaker.sign.fill.document;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.listeners2.PageChangeListener;

public class FASViewPager extends ViewPager {

    public final Context context;

    public FASViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The false argument keeps the normal child drawing order.
        setPageTransformer(false, new VerticalPageTransformer());

        setOnPageChangeListener(new PageChangeListener(this, 5));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        swapTouchCoordinates(ev);
        boolean intercept = super.onInterceptTouchEvent(ev);
        // Swapping back restores the original coordinates, so children still get an unchanged
        // event if the pager does not intercept.
        swapTouchCoordinates(ev);
        return intercept;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        swapTouchCoordinates(ev);
        return super.onTouchEvent(ev);
    }

    // Exchanges the event's x and y, scaled to the view's size, so vertical swipes drive the pager.
    public final void swapTouchCoordinates(MotionEvent ev) {
        try {
            float width = (float) getWidth();
            float height = (float) getHeight();
            // For example, a 1000x2000 view touched at (100, 500) gives x = 500/2000*1000 = 250
            // and y = 100/1000*2000 = 200.
            ev.setLocation((ev.getY() / height) * width, (ev.getX() / width) * height);
        } catch (Exception ignored){}
    }
}
