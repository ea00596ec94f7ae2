/*
 * Closes one AlertDialog, fixed at construction, whenever the view it is attached to is clicked,
 * so each listener serves a single dialog.
 */
package app.documents.ui;

import android.view.View;

import app.util.StreamUtils;
import androidx.appcompat.app.AlertDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog alertDialogHandle) {
        this.dialog = alertDialogHandle;
    }

    @Override  // android.view.View.OnClickListener
    public void onClick(View view) {
        StreamUtils.checkNotNullParameter(view, "view");
        this.dialog.dismiss();
    }
}
