package app.listener;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final sheets.OptionsDialog optionsDialog;

    public DismissClickListener(sheets.OptionsDialog dialog) {
        this.optionsDialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.optionsDialog.dismiss();
    }
}
