/*
 * On click, shows a non-cancelable progress dialog with the batch-progress layout, creating it on
 * the first click and reusing it afterwards. It then starts PdfToImagesTask in mode 0, whose
 * onPostExecute dismisses the dialog and finishes the activity with the project result.
 */
package app.scan2;

import com.dranoren.digitalsignaturemaker.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressClickListener implements View.OnClickListener {
    public final TakePicturesActivity activity;

    public ProgressClickListener(TakePicturesActivity takePicturesActivity) {
        this.activity = takePicturesActivity;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        TakePicturesActivity takePicturesActivity = this.activity;
        if (takePicturesActivity.progressDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(takePicturesActivity);
            // Back presses and outside taps cannot close the dialog, so it stays up until the task
            // dismisses it.
            builder.setCancelable(false);
            builder.setView(R.layout.dialog_batch_progress);
            takePicturesActivity.progressDialog = builder.create();
        }
        Dialog dialog = takePicturesActivity.progressDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.show();
        // The empty String array matches the String[] cast in mode 0 of doInBackground.
        new PdfToImagesTask(takePicturesActivity, 0).execute(new String[0]);
    }
}
