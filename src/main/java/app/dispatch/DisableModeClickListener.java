/*
 * Sets the viewer's static initialPage to 2, then calls FASDocumentViewer.showStampPicker with
 * false for this viewer. Finally it highlights the tapped tool icon by its view id.
 */
package app.dispatch;

import android.view.View;

import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;

public final class DisableModeClickListener implements View.OnClickListener {
    public final FASDocumentViewer viewer;

    public DisableModeClickListener(FASDocumentViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onClick(View view) {
        FASDocumentViewer.initialPage = 2;
        FASDocumentViewer viewer = this.viewer;
        FASDocumentViewer.showStampPicker(viewer, false);
        viewer.selectToolIcon(view.getId());
    }
}
