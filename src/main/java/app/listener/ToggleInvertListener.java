/*
 * Flips the activity's thresholdEnabled flag and passes the new value to showThreshold. The ^=
 * assignment stores the new value and yields it in one step, so false becomes true and is shown at
 * once.
 */
package app.listener;

import android.view.View;

import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;

public final class ToggleInvertListener implements View.OnClickListener {
    public final ScanSignActivity activity;

    public ToggleInvertListener(ScanSignActivity scanSignActivity) {
        this.activity = scanSignActivity;
    }

    @Override
    public void onClick(View view) {
        ScanSignActivity activity = this.activity;
        activity.showThreshold(activity.thresholdEnabled ^= true);
    }
}
