/*
 * Switches the drawing view to its eraser, sets the activity's eraser mode to the inverse of the
 * pen button's selected state, and turns auto-crop off. For example, a selected pen button leads
 * to setEraserMode(false).
 */
package app.listener;

import android.view.View;

import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;

public final class ResetClickListener implements View.OnClickListener {

    public final ScanSignActivity activity;

    public ResetClickListener(ScanSignActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ScanSignActivity scanSignActivity = this.activity;
        scanSignActivity.drawingView.enableEraser();
        scanSignActivity.setEraserMode(!scanSignActivity.penToolButton.isSelected());
        scanSignActivity.setAutoCrop(false);
    }
}
