package app.gallery;

import android.view.View;

import app.documents.ui.DocumentListAdapter;
import app.documents.ui.FileViewHolder;
import app.files.DocumentGroup;
import app.scan.SignatureImageUtils;

import java.io.File;

/**
 * Tap on a row's selection check box while a file list is in selection mode (kind 1): the file
 * joins or leaves the selection as the box now shows, the card takes the matching colour and the
 * list's screen is told the new selection and the number of rows.
 */
public final class GalleryClickListener implements View.OnClickListener {
    public final int kind;
    public final FileViewHolder holder;
    public final File file;
    public final DocumentListAdapter adapter;

    public GalleryClickListener(int kind, FileViewHolder holder, File file, DocumentListAdapter adapter) {
        this.kind = kind;
        this.holder = holder;
        this.file = file;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The same colours as a long press (selected) and a plain row.
        if (this.holder.selectCheckBox.isChecked()) {
            SignatureImageUtils.processedFiles.add(this.file);
            this.holder.cardView.setCardBackgroundColor(this.adapter.context.getResources().getColor(2131099865));
        } else {
            SignatureImageUtils.processedFiles.remove(this.file);
            this.holder.cardView.setCardBackgroundColor(this.adapter.context.getResources().getColor(2131099864));
        }
        DocumentGroup group = this.adapter.files;
        int total = group == null ? 0 : group.folders.size() + group.documents.size();
        this.adapter.imageFragment.onSelectionChanged(SignatureImageUtils.processedFiles, total);
    }
}
