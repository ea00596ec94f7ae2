/*
 * Click handler that closes the activity's loading dialog; loadingDialog must already be set on
 * the activity when the click happens.
 */
package app.pdf.handlers;

import android.view.View;

import com.dranoren.digitalsignaturemaker.pdftools.RemovePDFPasswordActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final RemovePDFPasswordActivity activity;

    public DismissDialogClickListener(RemovePDFPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingDialog.dismiss();
    }
}
