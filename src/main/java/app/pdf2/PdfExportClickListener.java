/*
 * Sends the activity's current document file and its password to PdfFileHelper.print when clicked.
 */
package app.pdf2;

import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

import app.support.PdfFileHelper;

import java.io.File;

public final class PdfExportClickListener implements View.OnClickListener {

    public final PDFViewActivity activity;

    /**
     * The activity is only stored here; documentUri and documentPassword are read when the click
     * happens, so the latest values are used.
     */
    public PdfExportClickListener(PDFViewActivity pdfViewActivity) {
        this.activity = pdfViewActivity;
    }

    @Override
    public void onClick(View view) {
        PDFViewActivity pdfViewActivity = this.activity;
        // This prints documentUri, not externalUri, together with the current password.
        PdfFileHelper.print(pdfViewActivity, new File(pdfViewActivity.documentUri.getPath()), pdfViewActivity.documentPassword);
    }
}
