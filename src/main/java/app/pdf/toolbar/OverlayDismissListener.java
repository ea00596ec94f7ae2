/*
 * On dismissal, runs the same two steps as the cancel listener: resets the toolbar's color
 * filters, then removes a non-null overlay image from the ViewGroup holding overlayView.
 */
package app.pdf.toolbar;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class OverlayDismissListener implements DialogInterface.OnDismissListener {
    public final EditToolbar panel;
    public final ImageView   overlay;

    public OverlayDismissListener(EditToolbar panel, ImageView overlay) {
        this.panel   = panel;
        this.overlay = overlay;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        EditToolbar p = panel;
        p.resetColorFilters();
        if (overlay != null) {
            ((ViewGroup) p.overlayView.getParent()).removeView(overlay);
        }
    }
}
