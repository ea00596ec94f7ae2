/*
 * Shows a file row's popup menu on a long press, using the adapter, holder, extension and file
 * captured at construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileLongClickListener implements View.OnLongClickListener {
    public final FileListAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final String fileExtension;
    public final File file;

    public FileLongClickListener(FileListAdapter fileListAdapter, RecyclerView.ViewHolder holder, String str, File file) {
        this.adapter = fileListAdapter;
        this.holder = holder;
        this.fileExtension = str;
        this.file = file;
    }

    @Override
    public boolean onLongClick(View v) {
        FileListAdapter fileListAdapter = this.adapter;
        // Each captured value and the pressed view are checked before the call, so a null fails
        // here rather than inside showPopupMenu.
        Intrinsics.checkNotNullParameter(fileListAdapter, "this$0");
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        String fileExtension = this.fileExtension;
        Intrinsics.checkNotNullParameter(fileExtension, "$fileExtension");
        File file = this.file;
        Intrinsics.checkNotNullParameter(file, "$file");
        Intrinsics.checkNotNull(v);
        fileListAdapter.showPopupMenu(v, holder, fileExtension, file);
        // Returning true consumes the long press, so Android does not also deliver a regular click
        // afterwards.
        return true;
    }
}
