/*
 * Closes the compression screen when the view it is attached to is clicked.
 */
package app.pdf.handlers;

import android.view.View;

import com.dranoren.digitalsignaturemaker.pdftools.CompressPDFActivity;

public final class CloseActivityClickListener implements View.OnClickListener {

    public final CompressPDFActivity activity;


    public CloseActivityClickListener(CompressPDFActivity compressPDFActivity) {
        this.activity = compressPDFActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
