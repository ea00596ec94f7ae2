/*
 * Stand-in for appcompat's ViewUtils.isLayoutRtl, which the library restricts to itself; only
 * app.ui.listeners.LayoutChangeDispatcher's search branch calls it.
 */
package app.ui.listeners;

import android.view.View;

final class LayoutDirectionHelper {
    private LayoutDirectionHelper() {
    }

    static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
