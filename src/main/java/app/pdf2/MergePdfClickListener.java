/*
 * Starts MergePdfActivity on a click and passes the path of the activity's externalUri under
 * "path_image", with no title extra.
 */
package app.pdf2;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.pdftools.merge.MergePdfActivity;

public final class MergePdfClickListener implements View.OnClickListener {

    public final PDFViewActivity activity;

    public MergePdfClickListener(PDFViewActivity pdfViewActivity) {
        this.activity = pdfViewActivity;
    }

    @Override
    public void onClick(View view) {
        PDFViewActivity pdfViewActivity = this.activity;
        Intent intent = new Intent(pdfViewActivity, MergePdfActivity.class);
        intent.putExtra("path_image", pdfViewActivity.externalUri.getPath());
        pdfViewActivity.startActivity(intent);
    }
}
