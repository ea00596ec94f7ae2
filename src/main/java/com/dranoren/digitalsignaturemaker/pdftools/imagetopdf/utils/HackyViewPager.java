/*
 * A ViewPager that reports no interception instead of passing on an IllegalArgumentException
 * thrown while intercepting touches.
 */
package com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {
    /**
     * Only the inflation constructor is provided.
     */
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Ignore the IllegalArgumentException ViewPager can throw while intercepting touches
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
