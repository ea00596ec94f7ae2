package app.pdf2;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

import java.io.File;

public final class PdfPathOpenClickListener implements View.OnClickListener {

    public final PDFViewActivity activity;
    public final Uri uri;

    public PdfPathOpenClickListener(PDFViewActivity pDFViewActivity, Uri uri) {
        this.activity = pDFViewActivity;
        this.uri = uri;
    }

    @Override
    public void onClick(View v) {
        PDFViewActivity pDFViewActivity = this.activity;
        try {
            // The file is split into pages and then shared. Any failure in either step is
            // reported to the user with a short message.
            PDFViewActivity.shareMultiplePages(pDFViewActivity, PDFViewActivity.splitPdfToPages(pDFViewActivity, new File(this.uri.getPath())));
        } catch (Exception unused) {
            Toast.makeText(pDFViewActivity, "Could not share the PDF pages", Toast.LENGTH_SHORT).show();
        }
    }
}
