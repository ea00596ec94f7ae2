package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.r0_2;

public final class ItemViewHolder extends r0_2 {

    /**
     * Set by SearchListAdapter.onCreateViewHolder after construction, not by the constructor.
     */
    public TextView titleView;

    public ItemViewHolder(View parent) {
        super(parent);
    }
}
