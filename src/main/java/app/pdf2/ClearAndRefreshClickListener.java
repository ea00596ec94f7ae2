/*
 * On click, clears the PDF view's search results and then hides the search panels, so no match
 * highlights stay on the document once the panels close.
 */
package app.pdf2;

import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

public final class ClearAndRefreshClickListener implements View.OnClickListener {
    public final PDFViewActivity this$0;

    public ClearAndRefreshClickListener(PDFViewActivity pDFViewActivity) {
        this.this$0 = pDFViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PDFViewActivity pDFViewActivity = this.this$0;
        pDFViewActivity.pdfView.clearSearch();
        pDFViewActivity.hideSearchPanels();
    }
}
