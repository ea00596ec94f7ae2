/*
 * Holds one page-selection row's thumbnail image, checkbox and label, found once by id when the
 * holder is built so binding code and SelectionCheckListener can reach them without further
 * lookups.
 */
package app.pdf.thumbnail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;

public final class PageSelectViewHolder extends RecyclerView.ViewHolder {
    public static final int ITEM_TYPE;
    public final CheckBox checkBox;
    public final TextView label;
    public final ImageView thumbnail;

    static {
        ITEM_TYPE = 0;
    }

    public PageSelectViewHolder(View view) {
        super(view);
        // Each lookup is checked for null, so the inflated item layout must contain all three ids
        // or construction throws; the casts also require the matching widget types.
        View viewFindViewById = view.findViewById(R.id.thumbnail);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.thumbnail = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.item_checkbox);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.checkBox = (CheckBox) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.page_group_text);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.label = (TextView) viewFindViewById3;
    }
}
