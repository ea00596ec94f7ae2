/*
 * View holder for one recent-file row. It looks up its seven child views once, so each bind reuses
 * them instead of searching the layout again.
 */
package app.filebrowser;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;

/**
 * Built by FileListAdapter from item_recent_file_list; that layout must contain every id looked up
 * below.
 */
public final class FileViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView sizeView;
    public final TextView dateView;
    /**
     * The file-type icon comes from R.id.imageView; it is not the badge icon, which uses
     * R.id.iconView.
     */
    public final ImageView iconView;
    public final ImageView menuButton;
    /**
     * The page-count badge text and its icon; FileListAdapter hides both for non-PDF rows, and
     * BadgeCountUpdate shows them.
     */
    public final TextView badgeView;
    public final ImageView badgeIcon;

    public FileViewHolder(View view) {
        super(view);
        View nameChild = view.findViewById(R.id.textView);
        // Each check throws during construction if the id is absent, so a layout mismatch fails
        // here instead of at bind time.
        Intrinsics.checkNotNullExpressionValue(nameChild, "findViewById(...)");
        this.nameView = (TextView) nameChild;
        View sizeChild = view.findViewById(R.id.textViewSize);
        Intrinsics.checkNotNullExpressionValue(sizeChild, "findViewById(...)");
        this.sizeView = (TextView) sizeChild;
        View dateChild = view.findViewById(R.id.textViewDate);
        Intrinsics.checkNotNullExpressionValue(dateChild, "findViewById(...)");
        this.dateView = (TextView) dateChild;
        View iconChild = view.findViewById(R.id.imageView);
        Intrinsics.checkNotNullExpressionValue(iconChild, "findViewById(...)");
        this.iconView = (ImageView) iconChild;
        View menuChild = view.findViewById(R.id.imageViewMenu);
        Intrinsics.checkNotNullExpressionValue(menuChild, "findViewById(...)");
        this.menuButton = (ImageView) menuChild;
        View badgeChild = view.findViewById(R.id.textViewPageCount);
        Intrinsics.checkNotNullExpressionValue(badgeChild, "findViewById(...)");
        this.badgeView = (TextView) badgeChild;
        View badgeIconChild = view.findViewById(R.id.iconView);
        Intrinsics.checkNotNullExpressionValue(badgeIconChild, "findViewById(...)");
        this.badgeIcon = (ImageView) badgeIconChild;
    }
}
