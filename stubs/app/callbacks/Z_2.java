/*
 * Stand-in for a Material internal (BottomSheetBehavior's settling step; the served library keeps it
 * and the behaviour's drag helper private) that only a branch of app.pdf2.DispatchRunnable names;
 * nothing in the app creates one. Repeats the settle step of a bottom sheet while its drag helper
 * moves it: c posted, e the behaviour, b the state it settles to.
 */
package app.callbacks;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class Z_2 {
    public final Object e;
    public final View sheet;
    public final ViewDragHelper dragHelper;
    /** The settle step (its creator's runnable, which calls back here). */
    public Runnable step;
    public int b;
    public boolean c;

    public Z_2(Object behavior, View sheet, ViewDragHelper dragHelper) {
        this.e = behavior;
        this.sheet = sheet;
        this.dragHelper = dragHelper;
    }

    /** Posts the next settle step toward the state. */
    public void a(int state) {
        b = state;
        if (!c && step != null) {
            c = true;
            sheet.postOnAnimation(step);
        }
    }
}
