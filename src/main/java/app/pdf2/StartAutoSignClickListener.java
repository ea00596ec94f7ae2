/*
 * Dialog option that dismisses the options dialog and then launches MellaFen_Activity through the
 * activity's result launcher, with the sourceTag extra set to true. The result goes to the
 * callback registered on activityResultLauncher in PDFViewActivity, not to this listener.
 */
package app.pdf2;

import android.content.Intent;
import android.view.View;

import app.scan.SignatureImageUtils;
import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import app.dialog.OptionsDialog;

public final class StartAutoSignClickListener implements View.OnClickListener {
    public final OptionsDialog dialog;
    public final PDFViewActivity this$0;

    public StartAutoSignClickListener(PDFViewActivity pDFViewActivity, OptionsDialog optionsDialog) {
        this.this$0 = pDFViewActivity;
        this.dialog = optionsDialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        PDFViewActivity pDFViewActivity = this.this$0;
        Intent intent = new Intent(pDFViewActivity, (Class<?>) MellaFen_Activity.class);
        intent.putExtra(SignatureImageUtils.sourceTag, true);
        pDFViewActivity.activityResultLauncher.launch(intent);
    }
}
