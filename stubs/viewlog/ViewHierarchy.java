/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * a branch of tasks.DispatchRunnable names; nothing in the app creates one.
 * Walks a view tree.
 */
package viewlog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class ViewHierarchy {
    private ViewHierarchy() {
    }

    /** The view and all its descendants, parents first. */
    public static List<View> collectViews(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.addAll(collectViews(group.getChildAt(i)));
            }
        }
        return views;
    }

    /** The text a view shows, or "". */
    public static String textOf(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? "" : text.toString();
        }
        return "";
    }
}
