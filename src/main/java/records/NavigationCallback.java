package records;

import com.google.android.material.color.DynamicColors;

/** Whether the organize screens take their colours from the system's dynamic colours. */
public final class NavigationCallback {
    private NavigationCallback() {
    }

    public static boolean isEnabled() {
        return DynamicColors.isDynamicColorAvailable();
    }
}
