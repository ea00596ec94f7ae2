package app.crop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * {link RecyclerView.ViewHolder} for displaying an image with a label in a {link android.view.View}.
 */
public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;

    public TextView label;

    /**
     * Views are not bound here; thumbnail and label stay null until the caller assigns them.
     */
    public ThumbnailViewHolder(View view) {
        super(view);
    }
}
