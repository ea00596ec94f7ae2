/*
 * Holds the views of one page thumbnail row for a RecyclerView. They are looked up once when the
 * holder is created, so rebinding a recycled row needs no further searches.
 */
package app.scan4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

public final class PageThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imagePreview;
    public final MaterialCardView pageCard;
    public final View selectedOverlay;
    public final TextView pageLabel;

    public PageThumbnailViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.image_page_preview);
        // Each lookup throws at once if the inflated layout lacks the id, and a view of another
        // class fails its cast, so the layout and this holder must change together.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.imagePreview = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.card_page);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.pageCard = (MaterialCardView) findViewById2;
        View findViewById3 = view.findViewById(R.id.view_selected_overlay);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        // The overlay is kept as a plain View, so any view type works in that slot.
        this.selectedOverlay = findViewById3;
        View findViewById4 = view.findViewById(R.id.tv_page_label);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.pageLabel = (TextView) findViewById4;
    }
}
