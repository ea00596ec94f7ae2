/*
 * Steps to the previous search match on click, after hiding the keyboard of the page-number input.
 * When there is no earlier match, the first click shows a toast and sets searchActive. The next
 * click wraps to the end and searches backward from there, then clears the flag.
 */
package app.pdf2;

import android.view.View;

import app.imageutil.MediaUtils;
import app.scan.files.ScanFileUtils;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

public final class SearchNavigateClickListener implements View.OnClickListener {
    public final PDFViewActivity this$0;

    public SearchNavigateClickListener(PDFViewActivity pDFViewActivity) {
        this.this$0 = pDFViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PDFViewActivity pDFViewActivity = this.this$0;
        MediaUtils.hideKeyboard(pDFViewActivity, pDFViewActivity.pageNumberInput);
        PDFView pDFView = pDFViewActivity.pdfView;
        if (!pDFView.searchPrevious()) {
            if (pDFViewActivity.searchActive) {
                // Wrap around to the last page and search again
                pDFView.searchPage = pDFView.getPageCount();
                pDFViewActivity.pdfView.searchPrevious();
                pDFViewActivity.pdfView.showSearchResult();
                pDFViewActivity.searchActive = false;
                return;
            }
            // searchActive records that the warning was shown, so only a repeated click wraps.
            ScanFileUtils.showToast(2132018274, pDFViewActivity);
            pDFViewActivity.searchActive = true;
            return;
        }
        pDFViewActivity.pdfView.showSearchResult();
    }
}
