/*
 * Click listener that opens PDFViewActivity on the PDF currently selected in the
 * ExtractPdfPagesActivity it was built with.
 */
package app.pdf.handlers;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.pdftools.ExtractPdfPagesActivity;

public final class OpenPdfViewClickListener implements View.OnClickListener {

    public final ExtractPdfPagesActivity activity;

    public OpenPdfViewClickListener(ExtractPdfPagesActivity extractPdfPagesActivity) {
        this.activity = extractPdfPagesActivity;
    }

    @Override
    public void onClick(View view) {
        ExtractPdfPagesActivity extractPdfPagesActivity = this.activity;
        Intent intent = new Intent(extractPdfPagesActivity, PDFViewActivity.class);
        // selectedUri is read at click time, so picking another file before clicking opens the
        // newer one; PDFViewActivity reads it back under this extra key.
        intent.putExtra("external_document_request_uri", extractPdfPagesActivity.selectedUri);
        extractPdfPagesActivity.startActivity(intent);
    }
}
