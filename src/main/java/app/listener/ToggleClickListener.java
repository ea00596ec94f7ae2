/*
 * Sets the scan activity's pen mode to the inverse of the eraser button's selected state; for
 * example, a selected eraser button leads to setPenMode(false).
 */
package app.listener;

import android.view.View;

import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;

public final class ToggleClickListener implements View.OnClickListener {

    public final ScanSignActivity activity;

    public ToggleClickListener(ScanSignActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ScanSignActivity scanSignActivity = this.activity;
        scanSignActivity.setPenMode(!scanSignActivity.eraserToolButton.isSelected());
    }
}
