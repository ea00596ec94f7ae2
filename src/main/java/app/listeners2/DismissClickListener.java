package app.listeners2;

import android.view.View;

import app.dialog.OptionsDialog;

/** The last row of the saved-PDF options sheet: only closes the sheet. */
public final class DismissClickListener implements View.OnClickListener {
    public final OptionsDialog dialog;

    public DismissClickListener(OptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
