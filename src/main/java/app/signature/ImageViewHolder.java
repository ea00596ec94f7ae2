/*
 * Row holder for the mode-0 ItemAdapter: it binds the row view and installs a click handler plus a
 * kind-0 long-click handler that calls setSelectionEnabled(true) on the adapter's listener.
 */
package app.signature;

import app.binding.ColorOptionBinding;
import databinding.LayoutBindingInflater;
import app.listeners2.SwitchClickListener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final ColorOptionBinding binding;
    public static final int mode = 0;

    public ImageViewHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The cast assumes the inflated row layout binds to ColorOptionBinding.
        this.binding = (ColorOptionBinding) LayoutBindingInflater.bind(view);
        view.setOnClickListener(new SwitchClickListener(this, 6));
        view.setOnLongClickListener(new LongClickHandler(0, this, adapter));
    }
}
