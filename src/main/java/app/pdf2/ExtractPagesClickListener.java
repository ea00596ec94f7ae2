/*
 * Starts ExtractPdfPagesActivity on a click and passes the path of the activity's externalUri
 * under "path_image".
 */
package app.pdf2;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.pdftools.ExtractPdfPagesActivity;

public final class ExtractPagesClickListener implements View.OnClickListener {

    public final PDFViewActivity activity;

    public ExtractPagesClickListener(PDFViewActivity pdfViewActivity) {
        this.activity = pdfViewActivity;
    }

    @Override
    public void onClick(View view) {
        PDFViewActivity pdfViewActivity = this.activity;
        Intent intent = new Intent(pdfViewActivity, ExtractPdfPagesActivity.class);
        // Unlike the crop, delete and reorder listeners, this one sends no "title" extra.
        intent.putExtra("path_image", pdfViewActivity.externalUri.getPath());
        pdfViewActivity.startActivity(intent);
    }
}
