/*
 * On click, starts the compression screen's filePickerLauncher with the not-implemented message
 * string as its input; nothing else changes.
 */
package app.pdf.handlers;

import android.view.View;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.pdftools.CompressPDFActivity;

public final class ShowHelpClickListener2 implements View.OnClickListener {

    public final CompressPDFActivity activity;


    public ShowHelpClickListener2(CompressPDFActivity compressPDFActivity) {
        this.activity = compressPDFActivity;
    }

    @Override
    public void onClick(View v) {
        CompressPDFActivity compressPDFActivity = this.activity;
        compressPDFActivity.filePickerLauncher.launch(compressPDFActivity.getString(R.string.not_implemented_message));
    }

}
