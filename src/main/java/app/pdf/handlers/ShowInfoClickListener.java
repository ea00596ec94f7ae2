/*
 * Click handler that launches the activity's pickFileLauncher with the PDF MIME-type string
 * resource, so the user can pick a PDF file.
 */
package app.pdf.handlers;

import android.view.View;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.pdftools.RemovePDFPasswordActivity;

public final class ShowInfoClickListener implements View.OnClickListener {
    public final RemovePDFPasswordActivity activity;

    public ShowInfoClickListener(RemovePDFPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickFileLauncher.launch(activity.getString(R.string.mime_pdf_file));
    }
}
