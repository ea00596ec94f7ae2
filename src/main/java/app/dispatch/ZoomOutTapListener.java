/*
 * Zooms the signature editor out at the point stored at construction: it sets zoomMode 6, calls
 * zoomAt with that point and redraws.
 */
package app.dispatch;

import android.view.View;

public final class ZoomOutTapListener implements View.OnClickListener {
    public final float offsetX;
    public final float offsetY;
    public final SignatureEditorController viewer;

    public ZoomOutTapListener(SignatureEditorController signatureEditorController, float f, float f2) {
        this.viewer = signatureEditorController;
        this.offsetX = f;
        this.offsetY = f2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SignatureEditorController fASDocumentViewer = this.viewer;
        // Unlike ZoomInTapListener, this does not change the viewer's tick preference.
        fASDocumentViewer.zoomMode = 6;
        fASDocumentViewer.zoomAt(this.offsetX, this.offsetY);
        fASDocumentViewer.redraw();
    }
}
