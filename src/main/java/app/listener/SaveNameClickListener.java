/*
 * Accepts the rename dialog's entry. A non-blank name becomes the activity's fileName, the dialog
 * closes and the preview dialog opens.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;
import com.google.android.gms.common.util.Strings;

public final class SaveNameClickListener implements View.OnClickListener {

    public final ScanSignActivity activity;

    public final EditText editText;

    public final Dialog dialog;

    public SaveNameClickListener(ScanSignActivity activity, EditText editText, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        String obj = this.editText.getText().toString();
        // Empty or whitespace-only text leaves the dialog open with nothing changed; for example,
        // "   " is ignored.
        if (!Strings.isEmptyOrWhitespace(obj)) {
            // The name is stored untrimmed, so " a b " keeps its spaces.
            this.activity.fileName = obj;
            this.dialog.dismiss();
            this.activity.showPreviewDialog();
        }
    }
}
