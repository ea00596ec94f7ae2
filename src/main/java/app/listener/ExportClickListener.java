/*
 * Closes the options dialog, then asks the viewer activity to share its image through
 * shareImageToWhatsApp. An IOException from that call is printed here and not rethrown.
 */
package app.listener;

import android.view.View;

import com.dranoren.digitalsignaturemaker.scan_signature.ViewUriActivity;

import java.io.IOException;

public final class ExportClickListener implements View.OnClickListener {

    public final ViewUriActivity activity;

    public final app.dialog.OptionsDialog optionsDialog;

    public ExportClickListener(ViewUriActivity activity, app.dialog.OptionsDialog dialog) {
        this.activity = activity;
        this.optionsDialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.optionsDialog.dismiss();
        try {
            this.activity.shareImageToWhatsApp();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
