package app.listeners2;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final C6.h_2 dialog;

    /**
     * The dialog given here is dismissed on every click.
     */
    public DismissClickListener2(C6.h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
