/*
 * On tap, tells the scan screen's drawing view to animate back to a fitted view, then turns
 * auto-crop off on the activity, in that order.
 */
package app.listener;

import android.view.View;

import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;

public final class ClearClickListener implements View.OnClickListener {

    public final ScanSignActivity activity;

    public ClearClickListener(ScanSignActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ScanSignActivity scanSignActivity = this.activity;
        scanSignActivity.drawingView.animateToFit();
        scanSignActivity.setAutoCrop(false);
    }
}
