/*
 * Binds one color option row of an ItemAdapter list and makes the whole row clickable. Taps go to
 * ColorOptionClickListener, which moves the adapter's selection using this holder's position at
 * the time of the tap.
 */
package app.imagelist;

import app.binding.ColorOptionBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.signature.ItemAdapter;

public final class ColorOptionViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final ColorOptionBinding binding;

    public ColorOptionViewHolder(ItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.binding = (ColorOptionBinding) databinding.LayoutBindingInflater.bind(itemView);
        itemView.setOnClickListener(new ColorOptionClickListener(this));
    }
}
