/*
 * Closes the shared options dialog when its cancel row is tapped, and does nothing else.
 */
package app.listener;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    /**
     * The dialog that each click dismisses.
     */
    public final app.dialog.OptionsDialog optionsDialog;

    public CancelClickListener(app.dialog.OptionsDialog dialog) {
        this.optionsDialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.optionsDialog.dismiss();
    }
}
