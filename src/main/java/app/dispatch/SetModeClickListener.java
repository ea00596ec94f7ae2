/*
 * Highlights the tapped tool icon and sets the viewer's shared static initialPage to 7. Unlike the
 * other tool listeners here, it adds nothing and opens nothing itself.
 */
package app.dispatch;

import android.view.View;

import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;

public final class SetModeClickListener implements View.OnClickListener {
    public final FASDocumentViewer viewer;

    public SetModeClickListener(FASDocumentViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onClick(View view) {
        FASDocumentViewer viewer = this.viewer;
        viewer.selectToolIcon(view.getId());
        FASDocumentViewer.initialPage = 7;
    }
}
