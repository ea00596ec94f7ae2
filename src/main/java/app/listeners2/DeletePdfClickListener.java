/*
 * A row of the saved-PDF options sheet: it closes the sheet, then asks in a second dialog, titled
 * with the file's name, before deleting activity.selectedFile. Only a deletion that succeeds
 * finishes the viewer screen; cancel leaves everything as it was.
 */
package app.listeners2;

import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.ViewPdf_Signature_Activity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.dialog.OptionsDialog;

/** Deletes the saved PDF after the user confirms, and leaves the screen. */
public final class DeletePdfClickListener implements View.OnClickListener {
    public final ViewPdf_Signature_Activity activity;
    public final OptionsDialog dialog;

    public DeletePdfClickListener(ViewPdf_Signature_Activity activity, OptionsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The sheet closes first, so only the confirmation dialog is left on screen.
        dialog.dismiss();
        new MaterialAlertDialogBuilder(activity)
                .setTitle(activity.selectedFile.getName())
                .setMessage("Delete this file?")
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // File.delete returns false when nothing was removed, and the screen then
                    // stays open on the same file.
                    if (activity.selectedFile.delete()) {
                        activity.finish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
