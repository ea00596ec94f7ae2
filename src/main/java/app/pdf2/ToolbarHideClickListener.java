/*
 * On a click, puts the activity into annotate mode and then hides one view found by its id.
 */
package app.pdf2;

import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

public final class ToolbarHideClickListener implements View.OnClickListener {

    public final PDFViewActivity activity;

    public ToolbarHideClickListener(PDFViewActivity pdfViewActivity) {
        this.activity = pdfViewActivity;
    }

    @Override
    public void onClick(View view) {
        int index = PDFViewActivity.DEFAULT_INDEX;
        PDFViewActivity pdfViewActivity = this.activity;
        pdfViewActivity.enterAnnotateMode();
        // 8 is View.GONE, so the view is removed from the layout as well as hidden.
        pdfViewActivity.findViewById(2131363688).setVisibility(8);
    }
}
