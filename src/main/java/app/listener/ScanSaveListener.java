/*
 * A click calls requestCameraPermission on the ScanSignActivity and does nothing else, so any
 * later step depends on the outcome of that request.
 */
package app.listener;

import android.view.View;

import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;

public final class ScanSaveListener implements View.OnClickListener {
    public final ScanSignActivity activity;

    public ScanSaveListener(ScanSignActivity scanSignActivity) {
        this.activity = scanSignActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.requestCameraPermission();
    }
}
