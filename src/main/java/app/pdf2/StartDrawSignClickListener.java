/*
 * Dialog option that dismisses the options dialog and then starts DrawSignActivity with the
 * sourceTag extra set to true. It is launched through activityResultLauncher, so the drawn result
 * goes back to the activity's launcher callback.
 */
package app.pdf2;

import android.content.Intent;
import android.view.View;

import app.scan.SignatureImageUtils;
import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import app.dialog.OptionsDialog;

public final class StartDrawSignClickListener implements View.OnClickListener {
    public final OptionsDialog dialog;
    public final PDFViewActivity this$0;

    public StartDrawSignClickListener(PDFViewActivity pDFViewActivity, OptionsDialog optionsDialog) {
        this.this$0 = pDFViewActivity;
        this.dialog = optionsDialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        PDFViewActivity pDFViewActivity = this.this$0;
        Intent intent = new Intent(pDFViewActivity, (Class<?>) DrawSignActivity.class);
        intent.putExtra(SignatureImageUtils.sourceTag, true);
        pDFViewActivity.activityResultLauncher.launch(intent);
    }
}
