/*
 * Handles clicks on a file row by either opening the file or showing its popup menu, using the
 * adapter, holder, extension and file captured at construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileClickListener implements View.OnClickListener {
    public final int kind;
    public final FileListAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final String fileExtension;
    public final File file;

    public FileClickListener(FileListAdapter fileListAdapter, RecyclerView.ViewHolder holder, String str, File file, int i) {
        this.kind = i;
        this.adapter = fileListAdapter;
        this.holder = holder;
        this.fileExtension = str;
        this.file = file;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        File file = this.file;
        String str = this.fileExtension;
        RecyclerView.ViewHolder holder = this.holder;
        FileListAdapter fileListAdapter = this.adapter;
        // Kind 0 opens the file and every other kind shows the menu. Only kinds 0 and 1 null-check
        // the captured values, so kind 2 or above reaches showPopupMenu with whatever was stored.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(fileListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(str, "$fileExtension");
                Intrinsics.checkNotNullParameter(file, "$file");
                // openFile is static, so the adapter checked above is not used to make the call.
                FileListAdapter.openFile(holder, str, file);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fileListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(str, "$fileExtension");
                Intrinsics.checkNotNullParameter(file, "$file");
                // The clicked view is checked too, since it is handed to showPopupMenu.
                Intrinsics.checkNotNull(v);
                fileListAdapter.showPopupMenu(v, holder, str, file);
                return;
            case 2:
                // A null adapter here fails with NullPointerException at the call, not at a check.
                Intrinsics.checkNotNull(v);
                fileListAdapter.showPopupMenu(v, holder, str, file);
                return;
            default:
                Intrinsics.checkNotNull(v);
                fileListAdapter.showPopupMenu(v, holder, str, file);
                return;
        }
    }
}
