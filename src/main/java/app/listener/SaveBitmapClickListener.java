/*
 * Loads the activity's pendingBitmap as the signature when one exists; when pendingBitmap is null,
 * the tap does nothing.
 */
package app.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;

public final class SaveBitmapClickListener implements View.OnClickListener {

    public final ScanSignActivity activity;

    public SaveBitmapClickListener(ScanSignActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ScanSignActivity scanSignActivity = this.activity;
        // Read at click time, so the load uses whatever bitmap the activity holds when tapped, not
        // the one present at construction.
        Bitmap bitmap = scanSignActivity.pendingBitmap;
        if (bitmap != null) {
            scanSignActivity.loadSignature(bitmap);
        }
    }
}
