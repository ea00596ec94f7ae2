package window;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Stand-in for androidx.window's internal bounds helper, used before API 30: the area of the
 * display that the activity's window gets.
 */
public final class WindowBoundsHelper {
    private WindowBoundsHelper() {
    }

    public static Rect computeWindowBounds(Activity activity) {
        Rect bounds = new Rect();
        activity.getWindowManager().getDefaultDisplay().getRectSize(bounds);
        return bounds;
    }
}
