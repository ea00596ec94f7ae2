/*
 * Click listener holding a dialog and an integer action fixed at construction. On a click it
 * switches on the action, with branches for 0, 1, 2 and a default, and every branch calls dismiss
 * on the stored dialog and returns.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

/**
 * Every action ends by dismissing the dialog.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    /**
     * Arguments come in the order dialog, then action. The action is not range-checked, so any
     * value outside 0 to 2 goes to the default branch.
     */
    public DialogActionClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
