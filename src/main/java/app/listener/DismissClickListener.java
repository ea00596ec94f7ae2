/*
 * Dismisses the given options dialog on any tap, behaving the same as CancelClickListener.
 */
package app.listener;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    /**
     * The dialog closed by each click.
     */
    public final app.dialog.OptionsDialog optionsDialog;

    public DismissClickListener(app.dialog.OptionsDialog dialog) {
        this.optionsDialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.optionsDialog.dismiss();
    }
}
