/*
 * Stand-in for a Material internal (a header behavior's fling) that only a branch of
 * app.tasks.BackgroundTask names; nothing in the app creates one. The fling moves the child to the
 * scroller's offset and ends with the app bar lifted when it is scrolled away.
 */
package app.behavior;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FlingBehavior {
    public OverScroller scroller;

    public void fling(CoordinatorLayout parent, View child, int offset) {
        child.setTranslationY(offset);
    }

    public void onFlingFinished(CoordinatorLayout parent, AppBarLayout layout) {
        if (layout.isLiftOnScroll()) {
            layout.setLifted(layout.getTranslationY() < 0);
        }
    }
}
