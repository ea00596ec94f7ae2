/*
 * Passes the file at the activity's externalUri path, together with documentPassword, to
 * PdfFileHelper.handlePdfFile on a click.
 */
package app.pdf2;

import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

import app.support.PdfFileHelper;

import java.io.File;

public final class PdfFileActionClickListener implements View.OnClickListener {

    public final PDFViewActivity activity;

    public PdfFileActionClickListener(PDFViewActivity pdfViewActivity) {
        this.activity = pdfViewActivity;
    }

    @Override
    public void onClick(View view) {
        PDFViewActivity pdfViewActivity = this.activity;
        // externalUri is used here, whereas the print listener uses documentUri, so the two
        // actions can act on different files.
        String path = pdfViewActivity.externalUri.getPath();
        PdfFileHelper.handlePdfFile(pdfViewActivity, new File(path), pdfViewActivity.documentPassword);
    }
}
