/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * a branch of tasks.DispatchRunnable names; nothing in the app creates one.
 * Tells views whose text must not be logged.
 */
package filters;

import android.view.View;
import android.widget.EditText;

public final class ViewFilter {
    private ViewFilter() {
    }

    /** What the user types (text fields, passwords above all) is sensitive. */
    public static boolean isSensitive(View view) {
        return view instanceof EditText;
    }
}
