/*
 * Swaps the page-number screen from its default layout to the options layout when clicked.
 */
package app.pdf.handlers;

import android.view.View;

import com.dranoren.digitalsignaturemaker.pdftools.AddPdfPageNumbersActivity;

public final class ShowPanelClickListener implements View.OnClickListener {

    public final AddPdfPageNumbersActivity activity;


    public ShowPanelClickListener(AddPdfPageNumbersActivity addPdfPageNumbersActivity) {
        this.activity = addPdfPageNumbersActivity;
    }

    @Override
    public void onClick(View v) {
        AddPdfPageNumbersActivity activity = this.activity;
        // Shows the options panel and hides the default one; nothing here switches them back.
        activity.binding.optionsLayout.setVisibility(View.VISIBLE);
        activity.binding.defaultLayout.setVisibility(View.GONE);
    }

}
