/*
 * Confirms the signature name typed into a dialog: a non-blank entry becomes the activity's
 * signatureFileName, then the dialog closes and the preview dialog opens.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.google.android.gms.common.util.Strings;

public final class SignatureNameConfirmListener implements View.OnClickListener{
    public final MellaFen_Activity activity;
    public final EditText input;
    public final Dialog dialog;

    public SignatureNameConfirmListener(MellaFen_Activity activity, EditText input, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String name = input.getText().toString();
        // Empty or whitespace-only input leaves the dialog open and changes nothing. The text is
        // stored untrimmed, so leading or trailing spaces stay in the name.
        if (!Strings.isEmptyOrWhitespace(name)) {
            activity.signatureFileName = name;
            dialog.dismiss();
            activity.showPreviewDialog();
        }
    }
}
