/*
 * Handles a tap on one row of the document list, whose positions cover the adapter's folders first
 * and then its documents. Outside selection mode, the tapped FileItem goes to the adapter's
 * FileItemCallback to be opened. In selection mode, the tap toggles the row's checkbox and card
 * color and adds or removes the item's file in the shared static set
 * SignatureImageUtils.processedFiles. After each toggle, the set and the total row count go to the
 * adapter's imageFragment, so the set has to stay in step with the checkboxes.
 */
package app.documents.ui;

import com.dranoren.digitalsignaturemaker.R;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.util.StreamUtils;
import app.scan.SignatureImageUtils;
import app.files.DocumentGroup;
import app.files.FileItem;

import java.util.HashSet;
import java.util.List;

/**
 * One instance is bound to each FileViewHolder, so the row position is read from the holder at
 * click time rather than stored.
 */
public final class FileItemClickListener2 implements View.OnClickListener {
    public final DocumentListAdapter adapter;
    public final FileViewHolder holder;

    public FileItemClickListener2(DocumentListAdapter documentListAdapter, FileViewHolder fileViewHolder) {
        this.adapter = documentListAdapter;
        this.holder = fileViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Card colors for an unselected row and a selected row.
        int i = R.color.doc_card_normal;
        int i2 = R.color.doc_card_selected;
        StreamUtils.checkNotNullParameter(view, "view");
        DocumentListAdapter documentListAdapter = this.adapter;
        // With no callback set, taps do nothing at all, and that includes selection toggling.
        if (documentListAdapter.callback == null) {
            return;
        }
        DocumentGroup documentGroup = documentListAdapter.files;
        StreamUtils.checkNotNull(documentGroup);
        // Positions below the folder count are folders. With 2 folders and 3 documents, positions
        // 0 and 1 index folders, and positions 2 to 4 fall through to the documents branch.
        if (this.holder.getAbsoluteAdapterPosition() < documentGroup.folders.size()) {
            DocumentListAdapter documentListAdapter2 = this.adapter;
            // Outside selection mode, a folder tap opens that folder's FileItem through the
            // callback and leaves the selection unchanged.
            if (!documentListAdapter2.selectionMode) {
                FileItemCallback fileItemCallback = documentListAdapter2.callback;
                StreamUtils.checkNotNull(fileItemCallback);
                DocumentGroup documentGroup2 = this.adapter.files;
                StreamUtils.checkNotNull(documentGroup2);
                fileItemCallback.onItemOpened(documentGroup2.folders.get(this.holder.getAbsoluteAdapterPosition()));
                return;
            }
            // The checkbox state decides which way the toggle goes, so the checkbox, the card
            // color and membership in the set change together.
            if (!this.holder.selectCheckBox.isChecked()) {
                this.holder.selectCheckBox.setChecked(true);
                CardView cardView = this.holder.cardView;
                DocumentListAdapter documentListAdapter3 = this.adapter;
                cardView.setCardBackgroundColor(documentListAdapter3.context.getResources().getColor(i2));
                HashSet hashSet = SignatureImageUtils.processedFiles;
                DocumentGroup documentGroup3 = this.adapter.files;
                StreamUtils.checkNotNull(documentGroup3);
                hashSet.add(documentGroup3.folders.get(this.holder.getAbsoluteAdapterPosition()).file);
            } else {
                this.holder.selectCheckBox.setChecked(false);
                CardView cardView2 = this.holder.cardView;
                DocumentListAdapter documentListAdapter4 = this.adapter;
                cardView2.setCardBackgroundColor(documentListAdapter4.context.getResources().getColor(i));
                HashSet hashSet2 = SignatureImageUtils.processedFiles;
                DocumentGroup documentGroup4 = this.adapter.files;
                StreamUtils.checkNotNull(documentGroup4);
                hashSet2.remove(documentGroup4.folders.get(this.holder.getAbsoluteAdapterPosition()).file);
            }
            // The reported total counts folders and documents alike; for example, 2 folders and 3
            // documents report 5.
            HashSet hashSet3 = SignatureImageUtils.processedFiles;
            DocumentGroup documentGroup5 = this.adapter.files;
            StreamUtils.checkNotNull(documentGroup5);
            int size = documentGroup5.documents.size();
            DocumentGroup documentGroup6 = this.adapter.files;
            StreamUtils.checkNotNull(documentGroup6);
            this.adapter.imageFragment.onSelectionChanged(hashSet3, documentGroup6.folders.size() + size);
            return;
        }
        DocumentListAdapter documentListAdapter5 = this.adapter;
        // Documents are indexed by position minus the folder count. With 2 folders, position 3
        // opens documents.get(1).
        if (!documentListAdapter5.selectionMode) {
            FileItemCallback fileItemCallback2 = documentListAdapter5.callback;
            StreamUtils.checkNotNull(fileItemCallback2);
            DocumentGroup documentGroup7 = this.adapter.files;
            StreamUtils.checkNotNull(documentGroup7);
            List<FileItem> list = documentGroup7.documents;
            DocumentGroup documentGroup8 = this.adapter.files;
            StreamUtils.checkNotNull(documentGroup8);
            fileItemCallback2.onItemOpened(list.get(this.holder.getAbsoluteAdapterPosition() - documentGroup8.folders.size()));
        } else if (!this.holder.selectCheckBox.isChecked()) {
            this.holder.selectCheckBox.setChecked(true);
            CardView cardView3 = this.holder.cardView;
            DocumentListAdapter documentListAdapter6 = this.adapter;
            cardView3.setCardBackgroundColor(documentListAdapter6.context.getResources().getColor(i2));
            HashSet hashSet4 = SignatureImageUtils.processedFiles;
            DocumentGroup documentGroup9 = this.adapter.files;
            StreamUtils.checkNotNull(documentGroup9);
            List<FileItem> list2 = documentGroup9.documents;
            DocumentGroup documentGroup10 = this.adapter.files;
            StreamUtils.checkNotNull(documentGroup10);
            hashSet4.add(list2.get(this.holder.getAbsoluteAdapterPosition() - documentGroup10.folders.size()).file);
        } else {
            this.holder.selectCheckBox.setChecked(false);
            CardView cardView4 = this.holder.cardView;
            DocumentListAdapter documentListAdapter7 = this.adapter;
            cardView4.setCardBackgroundColor(documentListAdapter7.context.getResources().getColor(i));
            HashSet hashSet5 = SignatureImageUtils.processedFiles;
            DocumentGroup documentGroup11 = this.adapter.files;
            StreamUtils.checkNotNull(documentGroup11);
            List<FileItem> list3 = documentGroup11.documents;
            DocumentGroup documentGroup12 = this.adapter.files;
            StreamUtils.checkNotNull(documentGroup12);
            hashSet5.remove(list3.get(this.holder.getAbsoluteAdapterPosition() - documentGroup12.folders.size()).file);
        }
        // Reports the updated set and the total of folders and documents after either document
        // toggle.
        HashSet hashSet6 = SignatureImageUtils.processedFiles;
        DocumentGroup documentGroup13 = this.adapter.files;
        StreamUtils.checkNotNull(documentGroup13);
        int size2 = documentGroup13.documents.size();
        DocumentGroup documentGroup14 = this.adapter.files;
        StreamUtils.checkNotNull(documentGroup14);
        this.adapter.imageFragment.onSelectionChanged(hashSet6, documentGroup14.folders.size() + size2);
    }
}
