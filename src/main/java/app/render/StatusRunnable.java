/*
 * Updates the conversion screen's status texts on the activity, with the step fixed at
 * construction choosing the update. Step 0 only reposts step 1 onto the UI thread, so it can be
 * run from any thread. Step 1 shows the uploading status and step 2 the converting status. Every
 * other step, including 3 and 4, shows the conversion-too-long message with the failed status.
 */
package app.render;

import com.dranoren.digitalsignaturemaker.R;
import app.binding.Pdf2DocBinding;

import com.dranoren.digitalsignaturemaker.doc2pdf.Pdf2DocActivity;

public final class StatusRunnable implements Runnable {

    public final int step;
    public final Pdf2DocActivity activity;

    public StatusRunnable(Pdf2DocActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.step;
        Pdf2DocActivity activity = this.activity;
        switch (i) {
            case 0: {
                int state = Pdf2DocActivity.INITIAL_STATE;
                // A new instance is needed because this one's step is fixed at 0.
                activity.runOnUiThread(new StatusRunnable(activity, 1));
                return;
            }
            case 1: {
                int state = Pdf2DocActivity.INITIAL_STATE;
                Pdf2DocBinding activityPdf2docBinding = activity.getBinding();
                String text = activity.getString(R.string.uploading);
                activityPdf2docBinding.statusText.setText(text);
                return;
            }
            case 2: {
                int state = Pdf2DocActivity.INITIAL_STATE;
                Pdf2DocBinding activityPdf2docBinding = activity.getBinding();
                String text = activity.getString(R.string.converting);
                activityPdf2docBinding.statusText.setText(text);
                return;
            }
            // Steps 3 and 4 do exactly what the default case does. They write both the message and
            // the status text, unlike steps 1 and 2, which leave the message text unchanged.
            case 3: {
                Pdf2DocBinding activityPdf2docBinding = activity.getBinding();
                String text = activity.getString(R.string.conversion_too_long);
                activityPdf2docBinding.messageText.setText(text);
                Pdf2DocBinding activityPdf2docBinding1 = activity.getBinding();
                String text1 = activity.getString(R.string.failed_status);
                activityPdf2docBinding1.statusText.setText(text1);
                return;
            }
            case 4: {
                Pdf2DocBinding activityPdf2docBinding = activity.getBinding();
                String text = activity.getString(R.string.conversion_too_long);
                activityPdf2docBinding.messageText.setText(text);
                Pdf2DocBinding activityPdf2docBinding1 = activity.getBinding();
                String text1 = activity.getString(R.string.failed_status);
                activityPdf2docBinding1.statusText.setText(text1);
                return;
            }
            default: {
                Pdf2DocBinding activityPdf2docBinding = activity.getBinding();
                String text = activity.getString(R.string.conversion_too_long);
                activityPdf2docBinding.messageText.setText(text);
                Pdf2DocBinding activityPdf2docBinding1 = activity.getBinding();
                String text1 = activity.getString(R.string.failed_status);
                activityPdf2docBinding1.statusText.setText(text1);
                return;
            }
        }
    }
}
