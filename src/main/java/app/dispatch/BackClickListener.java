/*
 * Sends a click on the attached view to the document viewer's onBackPressed, so this button runs
 * the same code as the system back action.
 */
package app.dispatch;

import android.view.View;

import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;

public final class BackClickListener implements View.OnClickListener {
    public final FASDocumentViewer viewer;

    public BackClickListener(FASDocumentViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onClick(View view) {
        this.viewer.onBackPressed();
    }
}
