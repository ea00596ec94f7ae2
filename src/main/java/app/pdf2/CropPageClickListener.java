/*
 * Opens the crop screen for the document shown in the activity. On a click it starts
 * CropOrganizePDFActivity and passes the path of the activity's externalUri and a "Crop Page"
 * title as extras.
 */
package app.pdf2;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.pdftools.CropOrganizePDFActivity;

public final class CropPageClickListener implements View.OnClickListener {

    public final PDFViewActivity activity;

    public CropPageClickListener(PDFViewActivity pdfViewActivity) {
        this.activity = pdfViewActivity;
    }

    @Override
    public void onClick(View view) {
        PDFViewActivity pdfViewActivity = this.activity;
        Intent intent = new Intent(pdfViewActivity, CropOrganizePDFActivity.class);
        // externalUri must be set before a click, because its path is read here with no null
        // check.
        intent.putExtra("path_image", pdfViewActivity.externalUri.getPath());
        intent.putExtra("title", "Crop Page");
        pdfViewActivity.startActivity(intent);
    }
}
