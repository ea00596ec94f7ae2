/*
 * Calls CoordinatorLayout's (served) package-private insets step for the layout's own insets listener,
 * which the decompiler folded into app.network.MultiDispatcher.
 */
package androidx.coordinatorlayout.widget;

import androidx.core.view.WindowInsetsCompat;

public final class CoordinatorAccess {
    private CoordinatorAccess() {
    }

    /** Stores the insets, sets the status-bar drawing and hands them to the children's behaviors. */
    public static WindowInsetsCompat setWindowInsets(CoordinatorLayout layout, WindowInsetsCompat insets) {
        return layout.setWindowInsets(insets);
    }
}
