/*
 * Steps to the next search match on click, after hiding the keyboard of the page-number input.
 * When there is no later match, the first click shows a toast and sets searchActive. The next
 * click wraps to the start and searches forward, then clears the flag. The previous-match listener
 * uses the same searchActive field, so a warning from either direction arms the wrap in both.
 */
package app.pdf2;

import android.view.View;

import app.imageutil.MediaUtils;
import app.scan.files.ScanFileUtils;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

public final class SearchToggleClickListener implements View.OnClickListener {
    public final PDFViewActivity this$0;

    public SearchToggleClickListener(PDFViewActivity pDFViewActivity) {
        this.this$0 = pDFViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PDFViewActivity pDFViewActivity = this.this$0;
        MediaUtils.hideKeyboard(pDFViewActivity, pDFViewActivity.pageNumberInput);
        PDFView pDFView = pDFViewActivity.pdfView;
        if (!pDFView.searchNext()) {
            if (pDFViewActivity.searchActive) {
                // Wrap around to the first page and search again
                pDFView.searchPage = -1;
                pDFView.searchNext();
                pDFViewActivity.pdfView.showSearchResult();
                pDFViewActivity.searchActive = false;
                return;
            }
            ScanFileUtils.showToast(2132018274, pDFViewActivity);
            pDFViewActivity.searchActive = true;
            return;
        }
        pDFViewActivity.pdfView.showSearchResult();
    }
}
