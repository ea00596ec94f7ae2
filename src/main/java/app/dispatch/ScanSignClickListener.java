/*
 * Handles one choice in an OptionsDialog. It closes the dialog, then opens ScanSignActivity
 * through the document viewer's result launcher, so the scanned result comes back to the viewer.
 */
package app.dispatch;

import android.content.Intent;
import android.view.View;

import app.dialog.OptionsDialog;
import app.scan.SignatureImageUtils;
import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;
import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;

public final class ScanSignClickListener implements View.OnClickListener {
    public final FASDocumentViewer viewer;
    public final OptionsDialog dialog;

    public ScanSignClickListener(FASDocumentViewer viewer, OptionsDialog dialog) {
        this.viewer = viewer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the launch, and the same boolean extra is set to true on
        // every launch from this listener.
        this.dialog.dismiss();
        FASDocumentViewer viewer = this.viewer;
        Intent intent = new Intent(viewer, ScanSignActivity.class);
        intent.putExtra(SignatureImageUtils.sourceTag, true);
        viewer.resultLauncher.launch(intent);
    }
}
