/*
 * Dialog option that dismisses the options dialog and then starts ScanSignActivity with the
 * sourceTag extra set to true. The launch goes through the activity's activityResultLauncher, so
 * the scanned result arrives in that launcher's callback and not here.
 */
package app.pdf2;

import android.content.Intent;
import android.view.View;

import app.scan.SignatureImageUtils;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;
import app.dialog.OptionsDialog;

public final class StartScanSignClickListener implements View.OnClickListener {
    public final OptionsDialog dialog;
    public final PDFViewActivity this$0;

    public StartScanSignClickListener(PDFViewActivity pDFViewActivity, OptionsDialog optionsDialog) {
        this.this$0 = pDFViewActivity;
        this.dialog = optionsDialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        PDFViewActivity pDFViewActivity = this.this$0;
        Intent intent = new Intent(pDFViewActivity, (Class<?>) ScanSignActivity.class);
        intent.putExtra(SignatureImageUtils.sourceTag, true);
        pDFViewActivity.activityResultLauncher.launch(intent);
    }
}
