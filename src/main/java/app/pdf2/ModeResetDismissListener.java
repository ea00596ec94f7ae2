/*
 * Calls setPageContainerVisibility(0) on the activity whenever the dialog it is attached to is
 * dismissed.
 */
package app.pdf2;

import android.content.DialogInterface;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

public final class ModeResetDismissListener implements DialogInterface.OnDismissListener {

    public final PDFViewActivity activity;

    public ModeResetDismissListener(PDFViewActivity pdfViewActivity) {
        this.activity = pdfViewActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.activity.setPageContainerVisibility(0);
    }
}
