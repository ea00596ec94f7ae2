/*
 * Moves the single selection in an ItemAdapter color list to the tapped row and tells the
 * adapter's listener. It redraws both the old row and the new row so that only one of them shows
 * as selected.
 */
package app.imagelist;

import android.view.View;

import app.common.FilterSelectListener;

public final class ColorOptionClickListener implements View.OnClickListener {
    public final ColorOptionViewHolder holder;

    public ColorOptionClickListener(ColorOptionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The old row is redrawn before selectedPosition changes. This removes its highlight; the
        // notify after the update then redraws the newly selected row.
        holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);
        holder.adapter.selectedPosition = holder.getBindingAdapterPosition();
        ((FilterSelectListener) holder.adapter.listener).onItemSelected(holder.getBindingAdapterPosition());
        holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);
    }
}
