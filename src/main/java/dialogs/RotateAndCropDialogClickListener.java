package dialogs;

import android.app.Activity;
import android.content.DialogInterface;

/** The leave button of the crop screen's exit dialog: closes the screen without saving the crop. */
public final class RotateAndCropDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public RotateAndCropDialogClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
