/*
 * Dialog button handler whose behavior is picked by the action code given at construction.
 */
package app.listener;

import android.content.DialogInterface;

import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;

public final class DialogFinishListener implements DialogInterface.OnClickListener {

    /**
     * Code 0 only dismisses the dialog; any other value also finishes the scan activity.
     */
    public final int action;

    public final ScanSignActivity activity;

    public DialogFinishListener(ScanSignActivity activity, int n) {
        this.action = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.action) {
            case 0: {
                dialogInterface.dismiss();
                break;
            }
            // Dismisses first, then finishes the activity that hosts the dialog.
            default: {
                dialogInterface.dismiss();
                this.activity.finish();
            }
        }
    }
}
