/*
 * Listens for a dialog cancel and finishes the given activity when that happens; the
 * finishOnCancel flag is fixed at true, so every cancel finishes it.
 */
package com.dranoren.digitalsignaturemaker.sign.fill.utils;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dialog OnCancelListener for ending activities on dialogue cancel events.
 */
public final class FinishOnCancelListener implements DialogInterface.OnCancelListener {

    public final Activity activity;
    public final boolean finishOnCancel = true;

    public FinishOnCancelListener(Activity activity) {
        this.activity = activity;
    }


    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (this.finishOnCancel) {
            this.activity.finish();
        }

    }
}
