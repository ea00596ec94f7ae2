/*
 * Cancel handler for the batch screen's dialog: when the dialog is cancelled, it calls cancel on
 * the same dialog object it receives.
 */
package app.scan4;

import android.content.DialogInterface;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity;

public final class BatchDialogCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        int marker = BatchDocActivity.initMarker;
        dialog.cancel();
    }
}
