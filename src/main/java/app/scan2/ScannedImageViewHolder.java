/*
 * Holds one row's views for SelectedPicturesAdapter: the thumbnail, its number label and the
 * overlay; the adapter assigns all three after inflating.
 */
package app.scan2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ScannedImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView number;
    public RelativeLayout overlay;

    public ScannedImageViewHolder(View view) {
        super(view);
    }
}
