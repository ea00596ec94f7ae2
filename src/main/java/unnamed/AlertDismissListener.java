/*
 * Closes a captured AlertDialog when a view is clicked, choosing between dismiss and cancel by a
 * kind fixed at construction.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class AlertDismissListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog alertDialog;

    public AlertDismissListener(AlertDialog alertDialog, int i) {
        this.kind = i;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        AlertDialog alertDialog = this.alertDialog;
        // Kinds 0, 1 and every value other than 2 dismiss; only kind 2 cancels, which also fires
        // the dialog's OnCancelListener.
        switch (i) {
            case 0:
                // Fails before closing when the dialog is null; the quoted name only labels the
                // error.
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(alertDialog, "$a2");
                alertDialog.cancel();
                return;
            default:
                Intrinsics.checkNotNullParameter(alertDialog, "$create");
                alertDialog.dismiss();
                return;
        }
    }
}
