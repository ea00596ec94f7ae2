/*
 * Popup-menu dismiss listener that takes no action when the menu closes.
 */
package app.gallery;

import android.widget.PopupMenu;

public final class MenuDismissListener implements PopupMenu.OnDismissListener {
    @Override
    public final void onDismiss(PopupMenu menu) {
    }
}
