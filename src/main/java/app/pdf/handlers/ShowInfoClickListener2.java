package app.pdf.handlers;

import android.view.View;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.pdftools.AddPdfPageNumbersActivity;

/**
 * Opens the file picker through the activity's filePickerLauncher, passing the not-implemented
 * message text as the content type; no other state changes.
 */
public final class ShowInfoClickListener2 implements View.OnClickListener {

    public final AddPdfPageNumbersActivity activity;


    public ShowInfoClickListener2(AddPdfPageNumbersActivity addPdfPageNumbersActivity) {
        this.activity = addPdfPageNumbersActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.filePickerLauncher.launch(this.activity.getString(R.string.not_implemented_message));
    }

}
