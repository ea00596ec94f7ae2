/*
 * Binds one filter thumbnail card for FilterAdapter's mode 0. Taps anywhere on the row go to
 * FilterItemClickListener, which moves the selection.
 */
package app.imagelist;

import app.binding.AbstractCardImageBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public final FilterAdapter adapter;
    public final AbstractCardImageBinding binding;

    public FilterViewHolder(FilterAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        binding = (AbstractCardImageBinding) databinding.LayoutBindingInflater.bind(itemView);
        itemView.setOnClickListener(new FilterItemClickListener(this));
    }
}
