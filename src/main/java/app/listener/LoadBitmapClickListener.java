/*
 * Closes the options dialog and decodes the activity's image URI into a bitmap. The bitmap is
 * stored in the shared static SignatureImageUtils.lastResultBitmap, and then the share dialog
 * opens.
 */
package app.listener;

import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;
import android.view.View;

import app.dialog.OptionsDialog;
import app.scan.SignatureImageUtils;
import com.dranoren.digitalsignaturemaker.scan_signature.ViewUriActivity;

public final class LoadBitmapClickListener implements View.OnClickListener {
    public final ViewUriActivity activity;
    public final OptionsDialog dialog;

    public LoadBitmapClickListener(ViewUriActivity viewUriActivity, OptionsDialog optionsDialog) {
        this.activity = viewUriActivity;
        this.dialog = optionsDialog;
    }

    @Override
    public void onClick(View view) {
        ViewUriActivity activity = this.activity;
        dialog.dismiss();
        try {
            // try-with-resources closes the descriptor before the dialog opens. If the open fails
            // or returns null, the exception falls into the empty catch and no dialog opens. If
            // decoding fails without an exception, lastResultBitmap becomes null and the dialog
            // still opens.
            try (ParcelFileDescriptor pfd = activity.getContentResolver().openFileDescriptor(activity.imageUri, "r")) {
                SignatureImageUtils.lastResultBitmap = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor());
            }
            ViewUriActivity.showShareDialog(activity);
        } catch (Exception unused) {
        }
    }
}
