/*
 * On click, opens CompressPDFActivity for the current document and passes externalUri's path under
 * the "path_image" extra. startActivity is used, so no result comes back to the viewer. For a
 * content URI, getPath returns only the URI's path segment.
 */
package app.pdf2;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.pdftools.CompressPDFActivity;

public final class StartCompressClickListener implements View.OnClickListener {
    public final PDFViewActivity this$0;

    public StartCompressClickListener(PDFViewActivity pDFViewActivity) {
        this.this$0 = pDFViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PDFViewActivity pDFViewActivity = this.this$0;
        Intent intent = new Intent(pDFViewActivity, (Class<?>) CompressPDFActivity.class);
        intent.putExtra("path_image", pDFViewActivity.externalUri.getPath());
        pDFViewActivity.startActivity(intent);
    }
}
