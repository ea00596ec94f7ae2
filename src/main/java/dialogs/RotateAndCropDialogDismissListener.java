package dialogs;

import android.content.DialogInterface;

/** The cancel button of the crop screen's exit dialog: closes the dialog only. */
public final class RotateAndCropDialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
