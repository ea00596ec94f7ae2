/*
 * Closes a dialog on a button press in one of three ways, chosen by a kind fixed at construction.
 */
package unnamed;

import android.content.DialogInterface;


public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kinds 0, 3, 7 and 10 do nothing; 4, 5, 13 and 15 cancel, which also fires any
        // OnCancelListener; 1, 2, 6, 8, 9, 11, 12, 14 and every value outside 0 to 15 dismiss. The
        // pressed button's index plays no part.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                return;
            case 4:
                dialogInterface.cancel();
                return;
            case 5:
                dialogInterface.cancel();
                return;
            case 6:
                dialogInterface.dismiss();
                return;
            case 7:
                return;
            case 8:
                dialogInterface.dismiss();
                return;
            case 9:
                dialogInterface.dismiss();
                return;
            case 10:
                return;
            case 11:
                dialogInterface.dismiss();
                return;
            case 12:
                dialogInterface.dismiss();
                return;
            case 13:
                dialogInterface.cancel();
                return;
            case 14:
                dialogInterface.dismiss();
                return;
            case 15:
                dialogInterface.cancel();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
