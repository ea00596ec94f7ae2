/*
 * Layout-change listener whose reaction depends on kind and on the owner's type. Kind 0 fits a
 * SearchView's suggestion drop-down to the view in z, kinds 1 and 2 record a dialog's new width
 * (kind 2 also relayouts it), kind 4 refits a badge over its anchor view, and any kind above 4
 * stores the view's screen x position and visible display frame on a ScreenAnchor.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import widgets.SearchView;

import com.google.android.material.bottomappbar.BottomAppBar;

import ui.DialogShowListener;
import dialogs.ResizableDialog;
import ui.SizedDialog;
import overlays.OverlayDrawable;
import positioning.ScreenAnchor;
import widgets.BadgeHost;

public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
   public final int kind;
   public final Object target;

   public LayoutChangeDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      Object owner = this.target;
      switch (this.kind) {
         case 0: {
            SearchView searchView = (SearchView) owner;
            View anchor = searchView.z;
            // Widths of 0 or 1 are skipped, leaving the drop-down geometry unchanged until the
            // view has a larger width.
            if (anchor.getWidth() > 1) {
               Resources resources = searchView.getContext().getResources();
               int paddingLeft = searchView.t.getPaddingLeft();
               Rect padding = new Rect();
               boolean rtl = LayoutDirectionHelper.isRtl(searchView);
               int iconOffset = 0;
               // When R is set the drop-down is widened by the sum of two dimension resources.
               if (searchView.R) {
                  iconOffset = resources.getDimensionPixelSize(2131165887)
                        + resources.getDimensionPixelSize(2131165888);
               }

               AutoCompleteTextView textView = searchView.r;
               textView.getDropDownBackground().getPadding(padding);
               // In RTL the offset only cancels the background's left padding; in LTR it is
               // paddingLeft minus that padding and the icon offset, e.g. 16 - (8 + 40) = -32.
               textView.setDropDownHorizontalOffset(rtl ? -padding.left : paddingLeft - (padding.left + iconOffset));
               // Spans the anchor plus both background paddings and the icon offset, less the
               // field's left padding: anchor 300, paddings 8 and 8, iconOffset 40, paddingLeft 16
               // gives 340.
               textView.setDropDownWidth(anchor.getWidth() + padding.left + padding.right + iconOffset - paddingLeft);
            }

            return;
         }
         case 1:
            if (((SizedDialog)((DialogShowListener)owner).dialog).layoutWidth != view.getWidth()) {
               ((SizedDialog)((DialogShowListener)owner).dialog).layoutWidth = view.getWidth();
            }
            return;
         case 2:
            // refreshLayout runs only when the width differs, so repeated layouts at the same
            // width trigger no further relayout.
            if (((ResizableDialog)((DialogShowListener)owner).dialog).measuredWidth != view.getWidth()) {
               Dialog dialog = ((DialogShowListener)owner).dialog;
               ((ResizableDialog)dialog).measuredWidth = view.getWidth();
               ((ResizableDialog)dialog).refreshLayout(true);
            }
            return;
         case 3:
            ((BottomAppBar.Behavior)owner).getClass();
            throw null;
         case 4: {
            BadgeHost host = (BadgeHost)owner;
            // Only a VISIBLE (0) anchor with a badge gets the badge resized to its drawing rect
            // and reattached.
            if (host.anchorView.getVisibility() == 0) {
               OverlayDrawable badge = host.badge;
               if (badge != null) {
                  Rect bounds = new Rect();
                  View anchorView = host.anchorView;
                  anchorView.getDrawingRect(bounds);
                  badge.setBounds(bounds);
                  badge.attachTo(anchorView, null);
               }
            }
            return;
         }
         default: {
            ScreenAnchor screenAnchor = (ScreenAnchor)owner;
            int state = ScreenAnchor.DEFAULT_STATE;
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Keeps only the x coordinate; location[1] is read but not stored.
            screenAnchor.screenX = location[0];
            view.getWindowVisibleDisplayFrame(screenAnchor.visibleFrame);
         }
      }
   }
}
