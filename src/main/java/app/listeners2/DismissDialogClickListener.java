/*
 * Click listener for any android.app.Dialog: every click dismisses the dialog passed at
 * construction, whatever view was clicked.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
