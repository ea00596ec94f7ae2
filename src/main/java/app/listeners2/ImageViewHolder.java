package app.listeners2;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;

/**
 * Holder for one signature thumbnail.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final ImageView image;

    public ImageViewHolder(View view) {
        super(view);
        // The row layout must have imageView as an ImageView, or the cast fails.
        View findViewById = view.findViewById(R.id.imageView);
        this.image = (ImageView) findViewById;
    }

}
