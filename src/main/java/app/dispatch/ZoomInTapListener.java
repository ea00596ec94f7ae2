/*
 * Zooms the signature editor in at the point stored at construction. It clears the viewer's tick
 * preference, sets zoomMode 5, calls zoomAt and then redraws.
 */
package app.dispatch;

import android.view.View;

public final class ZoomInTapListener implements View.OnClickListener {
    public final float offsetX;
    public final float offsetY;
    public final SignatureEditorController viewer;

    public ZoomInTapListener(SignatureEditorController signatureEditorController, float f, float f2) {
        this.viewer = signatureEditorController;
        this.offsetX = f;
        this.offsetY = f2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SignatureEditorController fASDocumentViewer = this.viewer;
        fASDocumentViewer.getDocumentViewer().saveTickPreference(false);
        // ZoomOutTapListener does the same with mode 6 but leaves the tick preference alone.
        fASDocumentViewer.zoomMode = 5;
        fASDocumentViewer.zoomAt(this.offsetX, this.offsetY);
        fASDocumentViewer.redraw();
    }
}
