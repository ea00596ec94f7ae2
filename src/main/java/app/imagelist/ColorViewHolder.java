/*
 * Binds a color swatch row for FilterAdapter's color mode. FilterAdapter tints firstCard as the
 * selection highlight and fills secondCard with the item's color.
 */
package app.imagelist;

import app.binding.AbstractCardPairBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.SwitchClickListener;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final FilterAdapter adapter;
    public final AbstractCardPairBinding binding;

    public ColorViewHolder(FilterAdapter adapter,View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.binding = (AbstractCardPairBinding) databinding.LayoutBindingInflater.bind(itemView);
        itemView.setOnClickListener(new SwitchClickListener(this, 25));
    }
}
