/*
 * Despite its name, a click on this listener opens the activity's file picker by launching
 * filePickerLauncher with the PDF MIME type string from resources, so the picker is asked for PDF
 * files.
 */
package app.rotate;

import com.dranoren.digitalsignaturemaker.R;
import android.view.View;

import com.dranoren.digitalsignaturemaker.pdftools.rotate.RotatePDFPagesActivity;

public final class InfoClickListener implements View.OnClickListener {

    public final RotatePDFPagesActivity activity;

    public InfoClickListener(RotatePDFPagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RotatePDFPagesActivity activity = this.activity;
        activity.filePickerLauncher.launch(activity.getString(R.string.mime_pdf_file));
    }
}
