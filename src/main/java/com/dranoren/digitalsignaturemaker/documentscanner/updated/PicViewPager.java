/*
 * ViewPager whose swiping can be switched off: while swipeLocked is true it neither intercepts nor
 * handles touches, leaving them to its child views.
 */
package com.dranoren.digitalsignaturemaker.documentscanner.updated;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class PicViewPager extends ViewPager {

  public boolean swipeLocked = false;

  public PicViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    if (this.swipeLocked) {
      return false;
    }
    try {
      return super.onInterceptTouchEvent(event);
    } catch (IllegalArgumentException exception) {
      return false;
    }
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    if (this.swipeLocked) {
      return false;
    }
    return super.onTouchEvent(event);
  }
}
