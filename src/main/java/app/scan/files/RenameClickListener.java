/*
 * Confirm handler of a rename dialog: a non-empty typed name is passed with the target's activity
 * and file to PdfFileHelper.renameFile, then the dialog is dismissed.
 */
package app.scan.files;

import app.support.PdfFileHelper;

import android.content.DialogInterface;
import android.widget.EditText;

public final class RenameClickListener implements DialogInterface.OnClickListener {
    public final EditText nameInput;
    public final FileTarget target;

    public RenameClickListener(EditText input, FileTarget target) {
        this.nameInput = input;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String filename = nameInput.getText().toString();
        // An empty name skips both the rename and the explicit dismiss; a null target still
        // dismisses without renaming.
        if (filename.length() > 0) {
            if (target != null) {
                PdfFileHelper.renameFile(target.activity, target.file, filename);
            }
            dialog.dismiss();
        }
    }
}
