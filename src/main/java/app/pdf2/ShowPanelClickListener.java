/*
 * On click, hides the floating action button and makes a panel view visible (0 is View.VISIBLE).
 * The panel is looked up by resource id on every click.
 */
package app.pdf2;

import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

public final class ShowPanelClickListener implements View.OnClickListener {
    public final PDFViewActivity this$0;

    public ShowPanelClickListener(PDFViewActivity pDFViewActivity) {
        this.this$0 = pDFViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PDFViewActivity pDFViewActivity = this.this$0;
        pDFViewActivity.fab.hide();
        pDFViewActivity.findViewById(2131363688).setVisibility(0);
    }
}
