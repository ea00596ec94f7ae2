/*
 * Opens the crop screen for a captured signature bitmap from the options dialog, or shows a
 * message when there is no bitmap. The bitmap reaches CropSignatureActivity through the static
 * SignatureImageUtils.lastBitmap field, not through the intent.
 */
package app.listener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import app.scan.SignatureImageUtils;

import com.dranoren.digitalsignaturemaker.scan_signature.CropSignatureActivity;
import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;

public final class CropClickListener implements View.OnClickListener {

    public final ScanSignActivity activity;

    public final Bitmap bitmap;

    public final app.dialog.OptionsDialog optionsDialog;

    public CropClickListener(ScanSignActivity activity, Bitmap bitmap, app.dialog.OptionsDialog dialog) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.optionsDialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ScanSignActivity scanSignActivity = this.activity;
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            // Set before startActivityForResult, so the static field already holds the bitmap when
            // the crop activity is launched.
            SignatureImageUtils.lastBitmap = bitmap;
            scanSignActivity.startActivityForResult(new Intent(scanSignActivity, CropSignatureActivity.class), 1412);
        } else {
            Toast.makeText(scanSignActivity, scanSignActivity.getString(2132018460), 0).show();
        }
        // Runs on both branches, so the menu closes whether or not cropping started.
        this.optionsDialog.dismiss();
    }
}
