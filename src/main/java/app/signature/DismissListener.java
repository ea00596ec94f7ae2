/*
 * Click handler that only dismisses its OptionsDialog; the options dialog wires it to the close
 * mark.
 */
package app.signature;

import app.dialog.OptionsDialog;

import android.view.View;

public final class DismissListener implements View.OnClickListener {
    public final OptionsDialog mDialog;

    public DismissListener(OptionsDialog dialog) {
        mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
    }
}
