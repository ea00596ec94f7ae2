/*
 * Looks up the views of one detailed file row once, when the holder is created, so binding code
 * reads fields instead of searching the layout each time. Seven lookups must succeed and are cast
 * to their widget types, while the two ad views are taken without a null check. Two getters return
 * the views from tv_file_date and tv_file_size.
 */
package unnamed;

import com.dranoren.digitalsignaturemaker.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public final TextView date;
    public final TextView extra;
    public final ImageView icon;
    public final TextView name;
    public final ImageView shareIcon;
    public final TextView size;
    public final ImageView menuIcon;
    /** The row's native ad slot and the card around it (hidden once the app is bought). */
    public final LinearLayout nativeAdContainer;
    public final View nativeAdCard;

    public DetailViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.imgDisplay);
        // Fails at once if the layout has no view with this id, rather than at first use.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_file);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.name = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_file_date);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.date = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tv_file_size);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.size = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.pdf_share);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.shareIcon = (ImageView) findViewById5;
        View findViewById6 = view.findViewById(R.id.pdf_status);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.extra = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.dot_menu);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.menuIcon = (ImageView) findViewById7;
        // These two are not null-checked, so a layout without the ad ids leaves them null; the
        // generic findViewById result is cast to LinearLayout on assignment.
        this.nativeAdContainer = view.findViewById(com.dranoren.digitalsignaturemaker.R.id.native_ad_container);
        this.nativeAdCard = view.findViewById(com.dranoren.digitalsignaturemaker.R.id.native_ad_card);
    }

    /** The line that the list binders fill with the file's kind and size. */
    public TextView getTvSize() {
        // Returns the view from tv_file_date, so text set through getTvSize appears in the date
        // slot.
        return date;
    }

    /** The line that the list binders fill with the file's date. */
    public TextView getTvDate() {
        // Returns the view from tv_file_size, the one held in the size field.
        return size;
    }
}
