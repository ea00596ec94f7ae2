/*
 * Stops an image-to-PDF save in progress. It closes the task's progress dialog, sets the
 * activity's cancelRequested flag, cancels the activity's pdfTask with interruption allowed, and
 * then finishes the activity.
 */
package app.imagetopdf.ui;

import android.view.View;

import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.DisplaySelectedImageActivity;

public final class CancelSaveListener implements View.OnClickListener {
    public final ImageToPdfTask task;

    public CancelSaveListener(final ImageToPdfTask task) {
        this.task = task;
    }

    @Override
    public void onClick(final View view) {
        this.task.progressDialog.dismiss();

        final DisplaySelectedImageActivity activity = this.task.activity;
        activity.cancelRequested = true;
        // This cancels the task currently stored on the activity, which may not be the task this
        // listener holds.
        activity.pdfTask.cancel(true);

        this.task.activity.finish();
    }
}
