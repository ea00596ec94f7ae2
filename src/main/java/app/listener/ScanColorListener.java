/*
 * Handles two scan signature buttons, chosen by mode. Mode 0 shows SignatureStyleSheet as a dialog
 * fragment tagged scanSignatureColor. Any other value finishes the signature, either by saving it
 * directly or by showing a preview.
 */
package app.listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.mellafen.sheets.SignatureStyleSheet;
import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;

public final class ScanColorListener implements View.OnClickListener {
    public final int mode;
    public final ScanSignActivity activity;

    public ScanColorListener(ScanSignActivity scanSignActivity, int i) {
        this.mode = i;
        this.activity = scanSignActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = ScanSignActivity.NO_ACTION;
                ScanSignActivity activity = this.activity;
                activity.getClass();
                DialogFragment newInstance = SignatureStyleSheet.newInstance(false);
                // setStyle must run before show, because the fragment applies its style when it
                // creates its dialog.
                newInstance.setStyle(0, 2132083023);
                newInstance.show(activity.getSupportFragmentManager(), "scanSignatureColor");
                return;
            default:
                // When the screen was opened from outside, the signature is saved under an empty
                // name instead of showing the preview.
                if (this.activity.fromExternal) {
                    this.activity.saveSignature("");
                    return;
                } else {
                    this.activity.showPreviewDialog();
                    return;
                }
        }
    }
}
