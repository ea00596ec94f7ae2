/*
 * Moves the filter selection in thumbnail mode. It clears the old ImageItem's selected flag, sets
 * the flag on the tapped item, stores the new selectedPosition and notifies the listener.
 */
package app.imagelist;

import android.view.View;

public final class FilterItemClickListener implements View.OnClickListener {
    public final FilterViewHolder holder;

    public FilterItemClickListener(FilterViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ((ImageItem) holder.adapter.items.get(holder.adapter.selectedPosition)).selected = false;
        // The old row is redrawn using the old position, before selectedPosition changes, so the
        // highlight leaves it.
        holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);
        holder.adapter.selectedPosition = holder.getBindingAdapterPosition();
        ((ImageItem) holder.adapter.items.get(holder.getBindingAdapterPosition())).selected = true;
        holder.adapter.listener.onItemSelected(holder.getBindingAdapterPosition());
        holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);
    }
}
