/*
 * Stand-in for a Material internal (SideSheetBehavior's settling step, not public) that only a branch
 * of tasks.DispatchRunnable names; nothing in the app creates one. Repeats the settle step of a side
 * sheet while its drag helper moves it, then sets the state it settled to.
 */
package sheets;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

public class SettlingTracker {
    public final SideSheetBehavior<?> behavior;
    public final View sheet;
    public final ViewDragHelper dragHelper;
    /** The settle step (its creator's runnable, which calls back here). */
    public Runnable step;
    public int targetState;
    public boolean posted;

    public SettlingTracker(SideSheetBehavior<?> behavior, View sheet, ViewDragHelper dragHelper) {
        this.behavior = behavior;
        this.sheet = sheet;
        this.dragHelper = dragHelper;
    }

    /** Posts the next settle step toward the state. */
    public void settleTo(int state) {
        targetState = state;
        if (!posted && step != null) {
            posted = true;
            sheet.postOnAnimation(step);
        }
    }
}
