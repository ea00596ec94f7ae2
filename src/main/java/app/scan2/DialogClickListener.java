/*
 * One listener class serves several dialog buttons, picked by the action code given to the
 * constructor. Code 1 dismisses the dialog and codes 3 and 4 cancel it. Codes 0 and 2 only check
 * that the dialog is not null and leave it open, and any other code does nothing.
 */
package app.scan2;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                return;
            case 3:
                // cancel, unlike dismiss, also fires the dialog's cancel listener before it
                // closes.
                dialogInterface.cancel();
                return;
            case 4:
                dialogInterface.cancel();
                return;
            default:
                return;
        }
    }
}
