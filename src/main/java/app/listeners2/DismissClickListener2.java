/*
 * Click listener bound to one OptionsDialog instance: any click on the view it is set on dismisses
 * that dialog.
 */
package app.listeners2;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final app.dialog.OptionsDialog dialog;

    public DismissClickListener2(app.dialog.OptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
