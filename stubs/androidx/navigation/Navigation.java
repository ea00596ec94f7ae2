package androidx.navigation;

import android.view.View;
import android.view.ViewParent;

/** Stand-in for androidx.navigation (not served): the NavController a view or its parents carry. */
public final class Navigation {
    private static final int TAG_KEY = Navigation.class.hashCode() | 0x7f000000;

    public static void setViewNavController(View view, NavController controller) {
        view.setTag(TAG_KEY, controller);
    }

    /** The first NavController found on the view or its parents, or null. */
    public static NavController findViewNavController(View view) {
        while (view != null) {
            Object controller = view.getTag(TAG_KEY);
            if (controller instanceof NavController) {
                return (NavController) controller;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
