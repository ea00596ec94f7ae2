/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from) that only
 * a branch of app.listeners2.ActionRunnable names; nothing in the app creates one. A tutorial target on a view (TapTargetView keeps its own fields private): the view, its bounds on screen and its snapshot.
 */
package tutorial;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class TutorialTarget {
    public final View anchor;
    public Rect highlightBounds;
    public Drawable highlightDrawable;

    public TutorialTarget(View anchor) {
        this.anchor = anchor;
    }
}
