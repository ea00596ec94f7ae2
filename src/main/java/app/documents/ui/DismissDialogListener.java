package app.documents.ui;

import android.view.View;

import app.util.StreamUtils;
import app.receiver.AlertDialogHandle;

/**
 * Closes the given dialog on click; the clicked view is only null-checked.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final AlertDialogHandle dialog;

    public DismissDialogListener(AlertDialogHandle alertDialogHandle) {
        this.dialog = alertDialogHandle;
    }

    @Override  // android.view.View.OnClickListener
    public void onClick(View view) {
        StreamUtils.checkNotNullParameter(view, "view");
        this.dialog.dismiss();
    }
}
