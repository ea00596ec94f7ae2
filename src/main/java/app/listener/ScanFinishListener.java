/*
 * Finishes the ScanSignActivity on click, without saving or asking for confirmation first.
 */
package app.listener;

import android.view.View;

import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;

public final class ScanFinishListener implements View.OnClickListener {
    public final ScanSignActivity activity;

    public ScanFinishListener(ScanSignActivity scanSignActivity) {
        this.activity = scanSignActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
