/*
 * Holds the views of one document list row, each found once by id in the constructor so that
 * binding code can reach them through fields. The constructor also installs FileItemClickListener2
 * on the whole row, so taps are handled using this holder's current adapter position.
 */
package app.documents.ui;

import com.dranoren.digitalsignaturemaker.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StreamUtils;

import com.dranoren.digitalsignaturemaker.Utils.RoundShapeImageview;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FileViewHolder extends RecyclerView.ViewHolder {
    /**
     * Bound to the view with id doc_type_badge. ThumbnailPlaceholderTask makes it visible and sets
     * the ic_badge_pdf drawable on it.
     */
    public final ImageView thumbnail;
    public final TextView name;
    /**
     * Bound to the view with id dot_menu.
     */
    public final ImageView typeIcon;
    /**
     * Bound to the view with id doc_size. The size field below is bound to doc_modified.
     */
    public final TextView date;
    public final TextView size;
    /**
     * Bound to doc_favourite. The selection checkbox is the separate doc_select view below.
     */
    public final MaterialCheckBox checkBox;
    /**
     * The click listener tests its checked state to decide whether a tap selects or deselects the
     * row.
     */
    public final MaterialCheckBox selectCheckBox;
    /**
     * ThumbnailLoadTask makes it visible and loads the row's bitmap into it.
     */
    public final RoundShapeImageview preview;
    /**
     * Its background color shows whether the row is selected.
     */
    public final CardView cardView;

    public FileViewHolder(DocumentListAdapter documentListAdapter, View view) {
        super(view);
        View findViewById = view.findViewById(R.id.doc_type_badge);
        StreamUtils.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.thumbnail = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.doc_name);
        StreamUtils.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.name = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.dot_menu);
        StreamUtils.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.typeIcon = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.doc_size);
        StreamUtils.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.date = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.doc_modified);
        StreamUtils.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.size = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.doc_favourite);
        StreamUtils.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.checkBox = (MaterialCheckBox) findViewById6;
        View findViewById7 = view.findViewById(R.id.doc_select);
        StreamUtils.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.selectCheckBox = (MaterialCheckBox) findViewById7;
        View findViewById8 = view.findViewById(R.id.doc_preview);
        StreamUtils.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.preview = (RoundShapeImageview) findViewById8;
        View findViewById9 = view.findViewById(R.id.doc_card);
        StreamUtils.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.cardView = (CardView) findViewById9;
        // One listener per holder, which reads this holder's adapter position when a tap arrives.
        view.setOnClickListener(new FileItemClickListener2(documentListAdapter, this));
    }
}
