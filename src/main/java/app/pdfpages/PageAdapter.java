/*
 * Shows image pages in a RecyclerView, one row per Uri. Each row gets a Glide thumbnail, a 1-based
 * page number, the file name and a remove button. The margin, orientation and page size fields are
 * read only at bind time, so rows must be rebound before a change to them shows. Row height is not
 * set here: each bind registers a PageLayoutListener, which resizes the thumbnail once its width
 * is known.
 */
package app.pdfpages;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;

import java.util.Collections;
import java.util.List;

public final class PageAdapter extends RecyclerView.Adapter implements ItemMoveListener {

    /**
     * Holds Uri entries; this is the caller's list itself, not a copy, so onItemMove swaps entries
     * in the caller's list too.
     */
    public List items;
    /**
     * RemoveImageClickListener casts this to ImageToPdfActivity, so any other callback type makes
     * a remove click throw ClassCastException.
     */
    public final NavigationCallback host;

    public final Context context;
    public final LayoutInflater inflater;

    public MarginType margin = MarginType.NoMargin;
    public Orientation orientation = Orientation.Portrait;

    public PageSize pageSize = PageSize.A4;

    public PageAdapter(Context context, List items, NavigationCallback navigationCallback) {
        this.inflater = LayoutInflater.from(context);

        this.context = context;
        this.items = items;
        this.host = navigationCallback;
    }

    @Override
    public final boolean onItemMove(int fromPosition, int toPosition) {
        // Collections.swap exchanges just two entries. For positions one apart this matches
        // ImageReorderListener's shift, but moving 0 to 2 in [a,b,c] gives [c,b,a] here.
        Collections.swap(this.items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PageViewHolder pageViewHolder = (PageViewHolder) viewHolder;
        Uri uri = (Uri) this.items.get(i);
        // override makes Glide load the image at 200 by 200 pixels regardless of the view's own
        // size.
        com.bumptech.glide.Glide.with(pageViewHolder.thumbnail.getContext()).load(uri).override(200, 200).into(pageViewHolder.thumbnail);
        pageViewHolder.removeButton.setTag(uri);
        // A fresh listener is set on every bind. It finds the page through the tag Uri rather than
        // this position, so it still removes the right page after reordering.
        pageViewHolder.removeButton.setOnClickListener(new RemoveImageClickListener(this, pageViewHolder));
        // Numbers shown are 1-based: position 0 displays "1".
        String number = String.valueOf(i + 1);
        pageViewHolder.pageNumber.setText(number);
        String str = files.FileUtils.getFileName(this.context, uri);
        pageViewHolder.fileName.setText(str);
        // Padding follows the margin's ordinal, where ordinals 0, 1 and 2 give 0, 8 and 16 raw
        // pixels. Any other ordinal keeps whatever padding the recycled row already had.
        int ordinal = margin.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    pageViewHolder.thumbnail.setPadding(16, 16, 16, 16);
                }
            } else {
                pageViewHolder.thumbnail.setPadding(8, 8, 8, 8);
            }
        } else {
            pageViewHolder.thumbnail.setPadding(0, 0, 0, 0);
        }
        // The page size ordinal picks the listener kind. Ordinal 0 clears the background and uses
        // kind 0; ordinals 1 and 2 set the preview background and use kinds 1 and 2. Any other
        // ordinal adds no listener, so the height stays as it was.
        int sizeOrdinal = pageSize.ordinal();
        if (sizeOrdinal != 0) {
            if (sizeOrdinal != 1) {
                if (sizeOrdinal == 2) {
                    pageViewHolder.thumbnail.setBackgroundResource(R.drawable.page_preview_bg);
                    // Every bind adds a new listener. Each kind removes itself after one layout.
                    pageViewHolder.thumbnail.getViewTreeObserver().addOnGlobalLayoutListener(new PageLayoutListener(2, pageViewHolder.thumbnail, this));
                    return;
                }
                return;
            }
            pageViewHolder.thumbnail.setBackgroundResource(R.drawable.page_preview_bg);
            pageViewHolder.thumbnail.getViewTreeObserver().addOnGlobalLayoutListener(new PageLayoutListener(1, pageViewHolder.thumbnail, this));
            return;
        }
        // Color 0 is fully transparent, which removes the preview background a recycled row may
        // carry.
        pageViewHolder.thumbnail.setBackgroundColor(0);
        pageViewHolder.thumbnail.getViewTreeObserver().addOnGlobalLayoutListener(new PageLayoutListener(0, pageViewHolder.thumbnail, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so that RecyclerView attaches the row itself; the four child views
        // are looked up once here instead of on every bind.
        View inflate = this.inflater.inflate(R.layout.item_image, viewGroup, false);
        PageViewHolder pageViewHolder = new PageViewHolder(inflate);
        pageViewHolder.removeButton = (ImageView) inflate.findViewById(R.id.remove_photo);
        pageViewHolder.thumbnail = (ImageView) inflate.findViewById(R.id.photo_thumbnail);
        pageViewHolder.fileName = (TextView) inflate.findViewById(R.id.file_name);
        pageViewHolder.pageNumber = (TextView) inflate.findViewById(R.id.page_number);
        return pageViewHolder;
    }
}
