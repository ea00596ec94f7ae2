/*
 * On click, hides the search panels through the activity without calling clearSearch, so current
 * results stay in the view.
 */
package app.pdf2;

import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

public final class RefreshViewClickListener implements View.OnClickListener {
    public final PDFViewActivity this$0;

    public RefreshViewClickListener(PDFViewActivity pDFViewActivity) {
        this.this$0 = pDFViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.this$0.hideSearchPanels();
    }
}
