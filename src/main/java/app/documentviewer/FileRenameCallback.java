/*
 * Receives the outcome of a rename; only mode 1 reacts, and only on success: it stores the new
 * absolute path and name on the activity, writes them into its intent as "path" and "file_name",
 * and calls recreate, so the recreated activity, which gets the same intent, sees the new values.
 * Other modes and failures do nothing.
 */
package app.documentviewer;

import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;

import java.io.File;

public final class FileRenameCallback {
    public final DocumentReadActivity activity;
    public final int mode;

    public FileRenameCallback(DocumentReadActivity documentReadActivity, int n) {
        this.mode = n;
        this.activity = documentReadActivity;
    }

    public final void onRenamed(boolean success, File renamedFile) {
        switch (this.mode) {
            case 1: 
                if (!success) return;
                DocumentReadActivity activity = this.activity;
                activity.filePath = renamedFile.getAbsolutePath();
                activity.fileName = renamedFile.getName();
                activity.getIntent().putExtra("path", activity.filePath);
                activity.getIntent().putExtra("file_name", activity.fileName);
                activity.recreate();
                return;
        }
    }
}
