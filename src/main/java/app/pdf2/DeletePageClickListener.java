/*
 * Starts OrganizePDFActivity on a click, passing the path of the activity's externalUri as
 * "path_image" and the title "Delete Page".
 */
package app.pdf2;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.pdftools.OrganizePDFActivity;

public final class DeletePageClickListener implements View.OnClickListener {

    public final PDFViewActivity activity;

    public DeletePageClickListener(PDFViewActivity pdfViewActivity) {
        this.activity = pdfViewActivity;
    }

    @Override
    public void onClick(View view) {
        PDFViewActivity pdfViewActivity = this.activity;
        Intent intent = new Intent(pdfViewActivity, OrganizePDFActivity.class);
        intent.putExtra("path_image", pdfViewActivity.externalUri.getPath());
        // ReorderPagesClickListener starts the same OrganizePDFActivity, so this title extra is
        // the only thing that tells the two screens apart.
        intent.putExtra("title", "Delete Page");
        pdfViewActivity.startActivity(intent);
    }
}
