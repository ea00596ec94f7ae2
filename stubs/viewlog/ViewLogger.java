/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * a branch of tasks.DispatchRunnable names; nothing in the app creates one.
 * Logs the text of the views of a screen.
 */
package viewlog;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ViewLogger {
    public final WeakReference<Activity> activityRef;

    public ViewLogger(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
