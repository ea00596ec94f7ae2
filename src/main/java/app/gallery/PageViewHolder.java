package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;

/**
 * A tile of the batch-scan pages list: either a page (its picture, number, menu button and
 * selection mark) or the trailing "add page" tile.
 */
public final class PageViewHolder extends RecyclerView.ViewHolder {
    public final View addPageView;
    public final View pageView;
    public final ImageView imageView;
    public final TextView pageNumberView;
    public final View menuButton;
    public final View selectionView;

    public PageViewHolder(View itemView) {
        super(itemView);
        this.addPageView = itemView.findViewById(R.id.batch_page_add);
        this.pageView = itemView.findViewById(R.id.batch_page_content);
        this.imageView = itemView.findViewById(R.id.batch_page_image);
        this.pageNumberView = itemView.findViewById(R.id.batch_page_number);
        this.menuButton = itemView.findViewById(R.id.batch_page_menu);
        this.selectionView = itemView.findViewById(R.id.batch_page_selection);
    }
}
