/*
 * Deletes one file when a confirmation dialog button is clicked and reports the outcome with a
 * short toast. The file, a context for the toasts and a FileRenameCallback are fixed at
 * construction. The callback's mode and activity are read only after the delete has been tried.
 */
package app.documents.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import app.documentviewer.FileRenameCallback;
import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;

import java.io.File;

/**
 * Delete confirmation handler. The callback's mode decides what follows a delete.
 */
public final class DeleteFileListener implements DialogInterface.OnClickListener {
    public final FileRenameCallback callback;
    public final File file;
    public final Context context;

    /**
     * The activity is stored as a plain Context and is used only to show toasts.
     */
    public DeleteFileListener(DocumentReadActivity context, FileRenameCallback resultCallback, File file) {
        this.file = file;
        this.context = context;
        this.callback = resultCallback;
    }

    @Override  // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        File file = this.file;
        Context context = this.context;
        FileRenameCallback resultCallback = this.callback;
        // A null or missing file gets a toast, and the method returns before any delete is tried.
        if (file == null || !file.exists()) {
            Toast.makeText(context, "The file does not exist.", Toast.LENGTH_SHORT).show();
            switch (resultCallback.mode) {
                default:
                    return;
            }
        }
        // File.delete reports an ordinary failure by returning false, so the toast at the end of
        // the method handles that case.
        if (file.delete()) {
            Toast.makeText(context, "File deleted.", Toast.LENGTH_SHORT).show();
            switch (resultCallback.mode) {
                // Mode 0 closes the callback's activity once the file is gone. Every other mode
                // leaves it open.
                case 0:
                    resultCallback.activity.finish();
                    break;
                default:
                    break;
            }
            return;
        }
        Toast.makeText(context, "Error deleting file.", Toast.LENGTH_SHORT).show();
        switch (resultCallback.mode) {
            default:
                return;
        }
    }
}
