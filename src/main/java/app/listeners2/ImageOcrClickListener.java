/*
 * Click listener for a dialog that belongs to an ImageOcrActivity, with two routes. Action 0 takes
 * the camera route and every other action takes the gallery route, and both dismiss the dialog
 * before doing anything else. The camera route either hands off to PermissionsListener through
 * Dexter or asks the system for the activity's permissions. The gallery route starts an image
 * picker. The request codes used by both routes are read from fields of the activity.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dranoren.digitalsignaturemaker.Activities.ImageOcrActivity;
import com.karumi.dexter.Dexter;

public final class ImageOcrClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final ImageOcrActivity activity;

    public ImageOcrClickListener(Dialog dialog, ImageOcrActivity activity, int action) {
        this.action = action;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ImageOcrActivity activity = this.activity;
        Dialog dialog = this.dialog;
        switch (action) {
            case 0:
                int resultNone = ImageOcrActivity.RESULT_NONE;
                dialog.dismiss();
                // If the camera is already granted, Dexter runs the check and PermissionsListener
                // opens the scanner. Otherwise activity.permissions is requested under
                // permissionRequestCode.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                    Dexter.withContext(activity).withPermissions("android.permission.CAMERA").withListener(new PermissionsListener(activity)).check();
                } else {
                    // This request does not go through Dexter, so its outcome goes to the
                    // activity's onRequestPermissionsResult, not to PermissionsListener.
                    ActivityCompat.requestPermissions(activity, activity.permissions, activity.permissionRequestCode);
                }
                return;
            default:
                int resultNone2 = ImageOcrActivity.RESULT_NONE;
                dialog.dismiss();
                // ACTION_PICK limited to images. The result returns under pickImageRequest.
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                activity.startActivityForResult(intent, activity.pickImageRequest);
                return;
        }
    }
}
