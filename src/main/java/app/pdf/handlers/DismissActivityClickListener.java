/*
 * Closes the page-number screen when the view it is attached to is clicked.
 */
package app.pdf.handlers;

import android.view.View;

import com.dranoren.digitalsignaturemaker.pdftools.AddPdfPageNumbersActivity;

public final class DismissActivityClickListener implements View.OnClickListener {

    public final AddPdfPageNumbersActivity activity;


    public DismissActivityClickListener(AddPdfPageNumbersActivity addPdfPageNumbersActivity) {
        this.activity = addPdfPageNumbersActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
