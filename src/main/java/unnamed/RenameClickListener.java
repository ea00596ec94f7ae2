/*
 * Renames a captured file to the text in an EditText when the dialog's confirm view is clicked,
 * then dismisses the dialog. kind 0 casts the adapter to this package's FileListAdapter, and any
 * other value casts it to the file-browser one. Both branches then run the same check and hand the
 * new name, suffix and file to that adapter's renameFile.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class RenameClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog alertDialog;
    public final File file;
    public final Context context;
    public final RecyclerView.Adapter adapter;
    public final EditText editText;
    public final String suffix;

    public RenameClickListener(EditText editText, File file, RecyclerView.Adapter adapter, String str, Context context, AlertDialog alertDialog, int i) {
        this.kind = i;
        this.editText = editText;
        this.file = file;
        this.adapter = adapter;
        this.suffix = str;
        this.context = context;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        AlertDialog alertDialog = this.alertDialog;
        Context context = this.context;
        String str = this.suffix;
        File file = this.file;
        EditText editText = this.editText;
        RecyclerView.Adapter adapter = this.adapter;
        switch (i) {
            case 0:
                // The cast comes before the null checks, so an adapter of the other class throws
                // ClassCastException even when every value is set.
                FileListAdapter fileListAdapter = (FileListAdapter) adapter;
                Intrinsics.checkNotNullParameter(editText, "$editText");
                Intrinsics.checkNotNullParameter(file, "$file");
                Intrinsics.checkNotNullParameter(fileListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(str, "$suffix");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                // The text is used as typed, with no trimming; typing notes makes the check below
                // look for notes inside the file's parent folder.
                String obj = editText.getText().toString();
                try {
                    // If the name is taken, the user is told and nothing is renamed. An exception
                    // from the check or from the rename is only printed.
                    if (new File(file.getParentFile(), obj).exists()) {
                        // An empty name also lands here, because a blank child resolves to the
                        // parent folder itself, which exists.
                        Toast.makeText(context, "File Already exist with same name", Toast.LENGTH_SHORT).show();
                    } else {
                        fileListAdapter.renameFile(obj, str, file);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try in every outcome, so the dialog closes alike on success, on a
                // taken name and on an exception.
                alertDialog.dismiss();
                return;
            default:
                // Same checks and order as kind 0, applied to the other adapter class.
                app.filebrowser.FileListAdapter fileListAdapter2 = (app.filebrowser.FileListAdapter) adapter;
                Intrinsics.checkNotNullParameter(editText, "$editText");
                Intrinsics.checkNotNullParameter(file, "$file");
                Intrinsics.checkNotNullParameter(fileListAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(str, "$suffix");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                String obj2 = editText.getText().toString();
                try {
                    // A file with no parent folder gives a null parent here, so the name resolves
                    // against the working directory.
                    if (new File(file.getParentFile(), obj2).exists()) {
                        Toast.makeText(context, "File Already exist with same name", Toast.LENGTH_SHORT).show();
                    } else {
                        fileListAdapter2.renameFile(obj2, str, file);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                alertDialog.dismiss();
                return;
        }
    }
}
