/*
 * Holds a list row's view and its title TextView, which the adapter sets after construction.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    public ItemViewHolder(View parent) {
        super(parent);
    }
}
