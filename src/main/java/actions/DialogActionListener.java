package actions;

import android.content.DialogInterface;

/**
 * A dialog button by action: 10 is the OK of the scanned image's details dialog (ViewUriActivity),
 * which closes the dialog.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int action;

    public DialogActionListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
