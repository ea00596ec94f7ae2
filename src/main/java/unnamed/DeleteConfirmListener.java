/*
 * Deletes a captured file or folder when a dialog button is pressed. kind 0 casts the adapter to
 * this package's FileListAdapter, and any other value casts it to the file-browser one. Both
 * branches take the same steps: delete, toast, clear SignatureImageUtils.processedFiles, then
 * notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.scan.SignatureImageUtils;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;
    public final File file;
    public final RecyclerView.Adapter adapter;

    public DeleteConfirmListener(File file, Context context, RecyclerView.Adapter adapter, int i) {
        this.kind = i;
        this.file = file;
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.kind;
        Context context = this.context;
        File file = this.file;
        RecyclerView.Adapter adapter = this.adapter;
        switch (i) {
            case 0:
                // The cast runs before the null checks, so an adapter of the other class throws
                // ClassCastException here.
                FileListAdapter fileListAdapter = (FileListAdapter) adapter;
                Intrinsics.checkNotNullParameter(file, "$file");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(fileListAdapter, "this$0");
                try {
                    // A path that no longer exists is not a directory, so it reaches file.delete,
                    // which returns false and leads to the failure toast.
                    if (file.isDirectory()) {
                        // A false result becomes an exception with an empty message, so the toast
                        // reads e.g. "a.pdf could not be deleted. Try again" with nothing after
                        // it.
                        if (!SignatureImageUtils.deleteRecursively(file)) throw new Exception("");
                        Toast.makeText(context, file.getName() + " Folder Deleted", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!file.delete()) throw new Exception("");
                        Toast.makeText(context, file.getName() + " File Deleted", Toast.LENGTH_SHORT).show();
                    }
                    // The shared collection is emptied before the refresh, so any rows rebound
                    // afterwards run with it already cleared.
                    SignatureImageUtils.processedFiles.clear();
                    fileListAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // Any exception skips the clear and the refresh, so the list stays as it was.
                    Toast.makeText(context, file.getName() + " could not be deleted. Try again" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                app.filebrowser.FileListAdapter fileListAdapter2 = (app.filebrowser.FileListAdapter) adapter;
                Intrinsics.checkNotNullParameter(file, "$file");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(fileListAdapter2, "this$0");
                try {
                    if (file.isDirectory()) {
                        if (!SignatureImageUtils.deleteRecursively(file)) throw new Exception("");
                        Toast.makeText(context, file.getName() + " Folder Deleted", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!file.delete()) throw new Exception("");
                        Toast.makeText(context, file.getName() + " File Deleted", Toast.LENGTH_SHORT).show();
                    }
                    SignatureImageUtils.processedFiles.clear();
                    fileListAdapter2.notifyDataSetChanged();
                } catch (Exception e2) {
                    // An exception thrown with no message appends the text null directly after
                    // "Try again".
                    Toast.makeText(context, file.getName() + " could not be deleted. Try again" + e2.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
