/*
 * Runnable that shows or hides a ProgressIndicator, choosing by the mode fixed when it is built.
 * Showing sets the view visible. Hiding first asks the current drawable to turn invisible, then
 * checks both drawables before hiding the view itself.
 */
package app.ui.progress;

import android.os.SystemClock;
import android.view.View;

public final class ProgressUpdateTask implements Runnable {
    public final ProgressIndicator view;
    public final int mode;

    public ProgressUpdateTask(ProgressIndicator view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void run() {
        // Mode 0 shows the indicator; any other mode hides it once its drawables are no longer visible
        switch (this.mode) {
            case 0:
                if (view.startDelay > 0) {
                    SystemClock.uptimeMillis();
                }
                view.setVisibility(View.VISIBLE);
                break;
            default:
                ((NavigationCallback)view.getCurrentDrawable()).setVisibleState(false, false, true);
                // A null drawable counts as not visible. The view becomes INVISIBLE, which keeps
                // its layout space, only when neither the progress nor the indeterminate drawable
                // is still visible.
                if ((view.getProgressDrawable() == null || !view.getProgressDrawable().isVisible()) && (view.getIndeterminateDrawable() == null || !view.getIndeterminateDrawable().isVisible())) {
                    view.setVisibility(View.INVISIBLE);
                }
        }
    }
}
