/*
 * Closes the options sheet and asks for a new name in a text box prefilled with the current file
 * name. On OK the trimmed text goes to rename, which moves the file within its folder and updates
 * the screen's selectedFile and title.
 */
package app.listeners2;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dranoren.digitalsignaturemaker.Activities.ViewPdf_Signature_Activity;
import com.dranoren.digitalsignaturemaker.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;

import app.dialog.OptionsDialog;

/** Renames the saved PDF in its folder; ".pdf" is added when the new name lacks it. */
public final class RenamePdfClickListener implements View.OnClickListener {
    public final ViewPdf_Signature_Activity activity;
    public final OptionsDialog dialog;

    public RenamePdfClickListener(ViewPdf_Signature_Activity activity, OptionsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        EditText input = new EditText(activity);
        input.setText(activity.selectedFile.getName());
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.string_rename_header)
                .setMessage(R.string.string_rename_text)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> rename(input.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void rename(String name) {
        // A blank entry becomes empty after the trim, and the dialog then closes with no rename.
        if (name.isEmpty()) {
            return;
        }
        // For example "contract" becomes "contract.pdf" and "contract.pdf" stays. The check is
        // case-sensitive, so "contract.PDF" becomes "contract.PDF.pdf".
        File target = new File(activity.selectedFile.getParentFile(), name.endsWith(".pdf") ? name : name + ".pdf");
        // An existing target is refused before renameTo, so no other file is overwritten. Either
        // failure shows the same error and keeps the old file.
        if (target.exists() || !activity.selectedFile.renameTo(target)) {
            Toast.makeText(activity, activity.getString(R.string.sign_file_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // The screen keeps pointing at the renamed file, so later actions on the sheet use the new
        // path.
        activity.selectedFile = target;
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(target.getName());
        }
    }
}
