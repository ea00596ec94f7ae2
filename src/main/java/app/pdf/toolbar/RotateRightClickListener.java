/*
 * On click, rotates the viewer's signature field by calling rotate(90), then invalidates the PDF
 * view so it redraws.
 */
package app.pdf.toolbar;

import android.view.View;

public final class RotateRightClickListener implements View.OnClickListener {
    public final EditToolbar owner;

    public RotateRightClickListener(EditToolbar owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.viewerActivity.pdfView.signatureField.rotate(90);
        owner.viewerActivity.pdfView.invalidate();
    }
}
