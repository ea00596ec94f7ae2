/*
 * Click listener that opens the file picker of the ExtractPdfPagesActivity it was built with, by
 * calling that activity's static openFilePicker with it as the argument.
 */
package app.pdf.handlers;

import android.view.View;

import com.dranoren.digitalsignaturemaker.pdftools.ExtractPdfPagesActivity;

public final class ExtractPagesThirdClickListener implements View.OnClickListener {

    public final ExtractPdfPagesActivity activity;

    public ExtractPagesThirdClickListener(ExtractPdfPagesActivity extractPdfPagesActivity) {
        this.activity = extractPdfPagesActivity;
    }

    @Override
    public void onClick(View view) {
        ExtractPdfPagesActivity.openFilePicker(this.activity);
    }
}
