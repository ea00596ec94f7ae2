/*
 * Click listener for a SignatureDialogFragment, with a mode fixed at construction: 0 dismisses the
 * dialog, and any other value opens ViewAllSignaturesActivity for a result.
 */
package signature.view;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.ViewAllSignaturesActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final SignatureDialogFragment dialog;

    public DialogClickListener(SignatureDialogFragment signatureDialogFragment, int i) {
        this.mode = i;
        this.dialog = signatureDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SignatureDialogFragment dialog = this.dialog;
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                // The fragment's signatureRequestCode is the request code, so the result is
                // delivered to that fragment's onActivityResult.
                dialog.startActivityForResult(new Intent(dialog.getContext(), ViewAllSignaturesActivity.class), dialog.signatureRequestCode);
                return;
        }
    }
}
