/*
 * Handles the save dialog's confirm button. It hides the keyboard, checks the name and optional
 * password, and then starts an ImageToPdfTask. The trimmed name is stored on the activity as
 * lastPath before any check, so it stays there even when a check fails. Each failure shows a
 * message through showMessage and leaves the dialog open.
 */
package app.imagetopdf.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.DisplaySelectedImageActivity;

import java.io.File;

import app.imagetopdf.common.ExtraKeys;
import app.util.FileNameFactory;

public final class SaveConfirmListener implements View.OnClickListener {
    public final DisplaySelectedImageActivity activity;
    public final EditText nameField;
    public final SwitchCompat encryptSwitch;
    public final EditText passwordField;
    public final Dialog dialog;

    public SaveConfirmListener(final DisplaySelectedImageActivity activity,
                               final EditText nameField, final SwitchCompat encryptSwitch,
                               final EditText passwordField, final Dialog dialog) {
        this.activity = activity;
        this.nameField = nameField;
        this.encryptSwitch = encryptSwitch;
        this.passwordField = passwordField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        final DisplaySelectedImageActivity activity = this.activity;
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.nameField.getWindowToken(), 0);

        // Trimming means a name made only of spaces counts as blank.
        activity.lastPath = this.nameField.getText().toString().trim();

        if (!activity.lastPath.equals("")) {
            // A password is required only when encryption is on. Whitespace alone counts as blank,
            // but the untrimmed text is what reaches the task.
            if (this.encryptSwitch.isChecked() && this.passwordField.getText().toString().trim().isEmpty()) {
                activity.showMessage("Password cannot be blank");
            } else {
                // The path is built from the PDF directory, the name and the .pdf extension. An
                // existing file blocks the save instead of being overwritten.
                final File file = new File(FileNameFactory.build(
                        new StringBuilder().append(ExtraKeys.pdfDirectory).append("/"), activity.lastPath, ".pdf"));
                activity.imagesAdapter.notifyDataSetChanged();

                if (file.exists()) {
                    activity.showMessage("File name already exists");
                } else {
                    // The dialog closes only after every check passes. The task is stored on
                    // activity.pdfTask, where CancelSaveListener later cancels it.
                    this.dialog.dismiss();
                    activity.pdfTask = new ImageToPdfTask(activity,
                            this.encryptSwitch.isChecked(), this.passwordField.getText().toString());
                    activity.pdfTask.execute(new String[0]);
                }
            }
        } else {
            activity.showMessage("Name cannot be blank");
        }
    }
}
