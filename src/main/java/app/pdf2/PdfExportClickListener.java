package app.pdf2;

import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

import app.imageutil2.ImageUtils;

public final class PdfExportClickListener implements View.OnClickListener {

    public final PDFViewActivity activity;

    public PdfExportClickListener(PDFViewActivity pdfViewActivity) {
        this.activity = pdfViewActivity;
    }

    @Override
    public void onClick(View view) {
        ImageUtils imageUtils = new ImageUtils(26);
        PDFViewActivity pdfViewActivity = this.activity;
        // This uses documentUri, not externalUri, together with the current password. The 26 is
        // passed to ImageUtils as given.
        imageUtils.convertPdf(pdfViewActivity, pdfViewActivity.documentUri, pdfViewActivity.documentPassword);
    }
}
