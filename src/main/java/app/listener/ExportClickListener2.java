/*
 * Closes the options dialog and asks the ViewUriActivity to share its image. An IOException from
 * shareImage is only printed to the log, so the user sees no message when sharing fails.
 */
package app.listener;

import android.view.View;

import app.dialog.OptionsDialog;
import com.dranoren.digitalsignaturemaker.scan_signature.ViewUriActivity;

import java.io.IOException;

public final class ExportClickListener2 implements View.OnClickListener {
    public final ViewUriActivity activity;
    public final OptionsDialog dialog;

    public ExportClickListener2(ViewUriActivity viewUriActivity, OptionsDialog optionsDialog) {
        this.activity = viewUriActivity;
        this.dialog = optionsDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        try {
            activity.shareImage();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
