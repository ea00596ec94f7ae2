package app.listeners2;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel of the signature's save-as sheet (SaveAsDialogClickListener): closes the sheet.
 */
public final class ConversionRequest implements View.OnClickListener {
    public final Dialog dialog;

    public ConversionRequest(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
