/*
 * On click, leaves text-selection mode by calling setSelectionMode with both flags false; what the
 * two flags control is decided inside the activity.
 */
package app.pdf2;

import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

public final class HidePanelClickListener implements View.OnClickListener {
    public final PDFViewActivity this$0;

    public HidePanelClickListener(PDFViewActivity pDFViewActivity) {
        this.this$0 = pDFViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.this$0.setSelectionMode(false, false);
    }
}
