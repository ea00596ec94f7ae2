/*
 * Row holder for PageAdapter. Its four public views are not set by the constructor;
 * onCreateViewHolder assigns them before any bind reads them.
 */
package app.pdfpages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PageViewHolder extends RecyclerView.ViewHolder {
    public ImageView removeButton;

    public ImageView thumbnail;

    public TextView fileName;

    public TextView pageNumber;

    public PageViewHolder(View view) {
        super(view);
    }
}
