/*
 * Forwards a tap on an ActionViewHolder card to the PdfPagesAdapter owner, cast to
 * FilterSelectListener, passing the holder's current adapter position.
 */
package app.imagelist;

import android.view.View;

import app.common.FilterSelectListener;

public final class SelectItemClickListener implements View.OnClickListener {
    public final ActionViewHolder holder;

    public SelectItemClickListener(ActionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ((FilterSelectListener) holder.adapter.owner).onItemSelected(holder.getBindingAdapterPosition());
    }
}
