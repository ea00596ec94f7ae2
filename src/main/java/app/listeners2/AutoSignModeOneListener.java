/*
 * Closes the options dialog, then saves the signature under the activity's current
 * signatureFileName with saveAttemptCount set to 1.
 */
package app.listeners2;

import android.view.View;

import app.dialog.OptionsDialog;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;

public final class AutoSignModeOneListener implements View.OnClickListener {
    public final MellaFen_Activity activity;
    public final OptionsDialog dialog;

    public AutoSignModeOneListener(MellaFen_Activity activity, OptionsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MellaFen_Activity activity = this.activity;
        // Must be set before saveSignature runs, because the save reads it to pick the format.
        activity.saveAttemptCount = 1;
        activity.saveSignature(activity.signatureFileName);
    }
}
