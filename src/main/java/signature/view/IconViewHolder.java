/*
 * RecyclerView holder that caches one ImageView found by a fixed view id; PathAdapter loads path
 * thumbnails into it.
 */
package signature.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;

    public IconViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(2131363062);
        this.icon = (ImageView) findViewById;
    }
}
