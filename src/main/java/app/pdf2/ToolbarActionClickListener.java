/*
 * Opens the activity's search bar when the view it is attached to is clicked.
 */
package app.pdf2;

import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

public final class ToolbarActionClickListener implements View.OnClickListener {

    public final PDFViewActivity activity;

    public ToolbarActionClickListener(PDFViewActivity pdfViewActivity) {
        this.activity = pdfViewActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showSearchBar();
    }
}
