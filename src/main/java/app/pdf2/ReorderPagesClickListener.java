/*
 * Starts OrganizePDFActivity on a click, passing the path of the activity's externalUri as
 * "path_image" and the title "Re Order Pages".
 */
package app.pdf2;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.pdftools.OrganizePDFActivity;

public final class ReorderPagesClickListener implements View.OnClickListener {

    public final PDFViewActivity activity;

    public ReorderPagesClickListener(PDFViewActivity pdfViewActivity) {
        this.activity = pdfViewActivity;
    }

    @Override
    public void onClick(View view) {
        PDFViewActivity pdfViewActivity = this.activity;
        Intent intent = new Intent(pdfViewActivity, OrganizePDFActivity.class);
        intent.putExtra("path_image", pdfViewActivity.externalUri.getPath());
        // This title is the only difference from the delete-page listener, which starts the same
        // activity.
        intent.putExtra("title", "Re Order Pages");
        pdfViewActivity.startActivity(intent);
    }
}
