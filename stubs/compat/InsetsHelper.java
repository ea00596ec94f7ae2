package compat;

import android.app.Activity;

import androidx.core.view.WindowInsetsCompat;

/**
 * Stand-in for androidx.window's internal API 30 context helper: the insets of the activity's
 * current window.
 */
public final class InsetsHelper {
    private InsetsHelper() {
    }

    public static WindowInsetsCompat currentWindowInsets(Activity activity) {
        return WindowInsetsCompat.toWindowInsetsCompat(
                activity.getWindowManager().getCurrentWindowMetrics().getWindowInsets());
    }
}
