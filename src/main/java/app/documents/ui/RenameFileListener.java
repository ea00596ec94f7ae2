/*
 * Renames a file to a name typed into a dialog, keeping it in the same directory and adding the
 * extension when the typed name lacks it. The checks run in a fixed order: the old file exists,
 * the input is not empty, the name has no forbidden characters, and no file already has that name.
 * The first check that fails ends the click, and renameTo runs only when all of them pass.
 */
package app.documents.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import app.documentviewer.FileRenameCallback;
import app.shapes.ShapeHelper;
import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;

import java.io.File;

/**
 * Rename dialog handler. Each failure path shows a toast and calls onRenamed with false and null; only a
 * successful renameTo calls it with true and the new File.
 */
public final class RenameFileListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final EditText nameInput;
    public final String extension;
    public final FileRenameCallback callback;
    public final File file;

    public RenameFileListener(EditText editText, String str, File file, DocumentReadActivity context, FileRenameCallback resultCallback) {
        this.nameInput = editText;
        this.extension = str;
        this.file = file;
        this.context = context;
        this.callback = resultCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String typedName = this.nameInput.getText().toString();
        // For example, with extension .pdf, scan.pdf is kept as typed, while scan is passed with
        // .pdf to ShapeHelper.concatString.
        String newName = !typedName.endsWith(extension) ? ShapeHelper.concatString(typedName, extension) : typedName;
        File oldFile = this.file;
        Context context = this.context;
        if (oldFile == null || !oldFile.exists()) {
            Toast.makeText(context, "The file does not exist.", Toast.LENGTH_SHORT).show();
            callback.onRenamed(false, null);
            return;
        }
        // The typed name is checked, since the appended extension alone would never be empty
        if (typedName.isEmpty()) {
            Toast.makeText(context, "File name cannot be empty.", Toast.LENGTH_SHORT).show();
            callback.onRenamed(false, null);
            return;
        }
        // The whole name must be one or more characters, none of them / \ ? % * : | " < >; for
        // example, a:b.pdf is refused.
        if (!newName.matches("[^/\\\\?%*:|\"<>]+")) {
            Toast.makeText(context, "Invalid file name.", Toast.LENGTH_SHORT).show();
            callback.onRenamed(false, null);
            return;
        }
        // The new file sits beside the old one, in the old file's parent directory.
        File file = new File(oldFile.getParentFile(), newName);
        if (file.exists()) {
            Toast.makeText(context, "A file with this name already exists.", Toast.LENGTH_SHORT).show();
            callback.onRenamed(false, null);
            return;
        }
        // renameTo reports an ordinary failure by returning false, which the else branch handles.
        if (oldFile.renameTo(file)) {
            Toast.makeText(context, "File renamed to ".concat(newName), Toast.LENGTH_SHORT).show();
            callback.onRenamed(true, file);
        } else {
            callback.onRenamed(false, null);
            Toast.makeText(context, "Error renaming file.", Toast.LENGTH_SHORT).show();
        }
    }
}
