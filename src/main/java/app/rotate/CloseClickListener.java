/*
 * Closes the rotate screen: a click calls finish() on the RotatePDFPagesActivity that the listener
 * was built with.
 */
package app.rotate;

import android.view.View;

import com.dranoren.digitalsignaturemaker.pdftools.rotate.RotatePDFPagesActivity;

public final class CloseClickListener implements View.OnClickListener {

    public final RotatePDFPagesActivity activity;

    public CloseClickListener(RotatePDFPagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
