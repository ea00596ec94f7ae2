package app.listeners2;

import android.view.View;

import app.dialog.OptionsDialog;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;

/**
 * Closes the options dialog, then saves under signatureFileName in the format that saveAttemptCount holds.
 */
public final class AutoSignModeZeroListener implements View.OnClickListener {
    public final MellaFen_Activity activity;
    public final OptionsDialog dialog;

    public AutoSignModeZeroListener(MellaFen_Activity activity, OptionsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MellaFen_Activity activity = this.activity;
        // Saves in the format last chosen (the save-as dialog's), PNG unless one was chosen.
        activity.saveSignature(activity.signatureFileName);
    }
}
