/*
 * Closes the given dialog on a tap; the click does the same for every kind value, so the row needs
 * nothing else set up.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

/** A dialog's cancel row (kind 0): closes the dialog. */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
