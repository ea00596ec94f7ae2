/*
 * On click, copies the marked text and then leaves selection mode with both flags false; the copy
 * happens before selection mode is switched off.
 */
package app.pdf2;

import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

public final class ResetAndHideClickListener implements View.OnClickListener {
    public final PDFViewActivity this$0;

    public ResetAndHideClickListener(PDFViewActivity pDFViewActivity) {
        this.this$0 = pDFViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PDFViewActivity pDFViewActivity = this.this$0;
        pDFViewActivity.copyMarkedText();
        pDFViewActivity.setSelectionMode(false, false);
    }
}
