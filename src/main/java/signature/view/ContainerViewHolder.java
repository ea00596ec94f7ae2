/*
 * RecyclerView holder that caches one RelativeLayout found by a fixed view id in the item view;
 * PathAdapter uses it for its add slot.
 */
package signature.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ContainerViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout container;

    public ContainerViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(2131361985);
        this.container = (RelativeLayout) findViewById;
    }
}
