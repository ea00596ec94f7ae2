/*
 * Starts selection mode from a long press on one row. Any earlier selection in the shared
 * SignatureImageUtils.processedFiles set is dropped, and only this row's file is selected. The
 * imageFragment is told about the one-item selection and the total row count. The adapter is then
 * switched to selection mode and fully rebound.
 */
package app.documents.ui;

import com.dranoren.digitalsignaturemaker.R;
import android.view.View;

import app.util.StreamUtils;
import app.scan.SignatureImageUtils;
import app.files.DocumentGroup;

import java.io.File;

public final class FileLongClickListener implements View.OnLongClickListener {
    public final FileViewHolder holder;
    public final DocumentListAdapter adapter;
    public final File file;

    public FileLongClickListener(FileViewHolder fileViewHolder, DocumentListAdapter documentListAdapter, File file) {
        this.holder = fileViewHolder;
        this.adapter = documentListAdapter;
        this.file = file;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = R.color.doc_card_selected;
        StreamUtils.checkNotNullParameter(this.holder, "$holder");
        StreamUtils.checkNotNullParameter(this.adapter, "this$0");
        StreamUtils.checkNotNullParameter(this.file, "$file");
        // Clearing first makes the pressed file the only member; for example, a set of three files
        // becomes a set of one.
        SignatureImageUtils.processedFiles.clear();
        this.holder.selectCheckBox.setChecked(true);
        this.holder.cardView.setCardBackgroundColor(this.adapter.context.getResources().getColor(i));
        SignatureImageUtils.processedFiles.add(this.file);
        DocumentGroup documentGroup = this.adapter.files;
        StreamUtils.checkNotNull(documentGroup);
        int size = documentGroup.documents.size();
        DocumentGroup documentGroup2 = this.adapter.files;
        StreamUtils.checkNotNull(documentGroup2);
        int size2 = documentGroup2.folders.size() + size;
        this.adapter.imageFragment.onSelectionChanged(SignatureImageUtils.processedFiles, size2);
        this.adapter.selectionMode = true;
        this.adapter.notifyDataSetChanged();
        // Returning true consumes the long press, so no ordinary click is delivered for the same
        // touch.
        return true;
    }
}
