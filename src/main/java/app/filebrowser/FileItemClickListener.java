/*
 * One View.OnClickListener whose kind picks one of three actions, with the four captured objects
 * cast to different types for each kind. Kind 0 opens a file row's file through
 * FileListAdapter.openFile. Kind 1 pops up the recent-file menu and routes the picked item to
 * FileMenuItemClickListener. Any other kind applies a filter choice in DocumentScanActivity and
 * refreshes two adapter rows. Callers must pass objects of the types the chosen kind casts to, or
 * onClick throws ClassCastException.
 */
package app.filebrowser;

import com.dranoren.digitalsignaturemaker.R;
import filepicker.FileAdapter;
import filepicker.FileItem;

import app.storage.AppDatabaseProvider;

import kotlin.jvm.internal.Intrinsics;

import app.scan4.DocumentType;
import app.scan4.ImageItem;
import app.scan4.PageThumbnailViewHolder;

import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;

import java.io.File;

import kotlin.io.FilesKt;

// Shared click handler; kind selects how the captured objects are used.
public final class FileItemClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 and 1 are the file-row actions, and every other value takes the
     * filter branch.
     */
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public FileItemClickListener(int kind, Object owner, Object target, Object payload, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object extra = this.extra;
        Object payload = this.payload;
        Object target = this.target;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                FileListAdapter fileListAdapter = (FileListAdapter) owner;
                FileViewHolder holder = (FileViewHolder) target;
                File file = (File) payload;
                FileItem fileItem = (FileItem) extra;
                Intrinsics.checkNotNullParameter(fileListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(file, "$file");
                Intrinsics.checkNotNullParameter(fileItem, "$fileItem");
                // The extension is the text after the last dot with its case kept; openFile
                // matches only lowercase names, so "report.PDF" opens nothing.
                String fileExtension = FilesKt.getExtension(file);
                FileListAdapter.openFile(holder, fileExtension, file);
                return;
            case 1:
                FileListAdapter menuAdapter = (FileListAdapter) owner;
                FileViewHolder menuHolder = (FileViewHolder) target;
                File menuFile = (File) payload;
                FileItem menuItem = (FileItem) extra;
                Intrinsics.checkNotNullParameter(menuAdapter, "this$0");
                Intrinsics.checkNotNullParameter(menuHolder, "$holder");
                Intrinsics.checkNotNullParameter(menuFile, "$file");
                Intrinsics.checkNotNullParameter(menuItem, "$fileItem");
                // The popup is anchored to the clicked view, so a null view fails here rather than
                // later.
                Intrinsics.checkNotNull(view);
                String menuExtension = FilesKt.getExtension(menuFile);
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                popupMenu.getMenuInflater().inflate(R.menu.menu_recent_file, popupMenu.getMenu());
                // The menu listener receives the adapter, holder, extension, file and the item's
                // uri, so the chosen menu action has this row's data.
                popupMenu.setOnMenuItemClickListener(new FileMenuItemClickListener(menuAdapter, menuHolder, menuExtension, menuFile, menuItem.uri));
                popupMenu.show();
                return;
            default:
                DocumentScanActivity documentScanActivity = (DocumentScanActivity) owner;
                ImageItem imageItem = (ImageItem) target;
                RecyclerView.ViewHolder pageHolder = (PageThumbnailViewHolder) payload;
                RecyclerView.Adapter fileAdapter = (FileAdapter) extra;
                Intrinsics.checkNotNullParameter(documentScanActivity, "this$0");
                Intrinsics.checkNotNullParameter(imageItem, "$item");
                Intrinsics.checkNotNullParameter(pageHolder, "$holder");
                Intrinsics.checkNotNullParameter(fileAdapter, "this$1");
                DocumentType documentType = DocumentScanActivity.scanMode;
                // The picked filter id is stored under "key_applied_filter" before the selection
                // changes.
                AppDatabaseProvider.saveAppliedFilter(documentScanActivity, imageItem.filterId, "key_applied_filter");
                // The old index is read before it is overwritten so that its row can be refreshed
                // too.
                int previousIndex = documentScanActivity.selectedFilterIndex;
                documentScanActivity.selectedFilterIndex = pageHolder.getAbsoluteAdapterPosition();
                // Both the old and the new positions are rebound; if they are equal, the same row
                // is notified twice.
                fileAdapter.notifyItemChanged(previousIndex);
                fileAdapter.notifyItemChanged(documentScanActivity.selectedFilterIndex);
                return;
        }
    }
}
