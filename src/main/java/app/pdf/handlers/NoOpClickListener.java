/*
 * Ignores the click: the handler only calls getClass on the activity, which changes no state.
 */
package app.pdf.handlers;

import android.view.View;

import com.dranoren.digitalsignaturemaker.pdftools.CompressPDFActivity;

public final class NoOpClickListener implements View.OnClickListener {

    public final CompressPDFActivity activity;


    public NoOpClickListener(CompressPDFActivity compressPDFActivity) {
        this.activity = compressPDFActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.getClass();
    }

}
