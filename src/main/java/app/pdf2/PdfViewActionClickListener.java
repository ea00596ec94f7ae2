package app.pdf2;

import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

public final class PdfViewActionClickListener implements View.OnClickListener {

    public final PDFViewActivity activity;

    public PdfViewActionClickListener(PDFViewActivity pdfViewActivity) {
        this.activity = pdfViewActivity;
    }

    @Override
    public void onClick(View view) {
        // Any click shares the current document through the activity's shareDocument.
        this.activity.shareDocument();
    }
}
