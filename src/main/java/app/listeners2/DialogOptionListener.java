package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.ImageOcrActivity;
import com.dranoren.digitalsignaturemaker.scan_signature.CameraActivity;

/**
 * An option of the OCR screen's image-source dialog: 0 picks an image from the gallery, 1 takes
 * one with the camera screen (which hands it back in SignatureImageUtils.lastBitmap). The dialog
 * closes first.
 */
public final class DialogOptionListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ImageOcrActivity activity;
    public final int option;

    public DialogOptionListener(Dialog dialog, ImageOcrActivity activity, int option) {
        this.dialog = dialog;
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (option == 0) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            activity.startActivityForResult(intent, activity.pickImageRequest);
        } else {
            activity.startActivityForResult(new Intent(activity, CameraActivity.class), activity.captureRequest);
        }
    }
}
