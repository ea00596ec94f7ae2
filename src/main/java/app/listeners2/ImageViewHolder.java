/*
 * ViewHolder for image rows that keeps the ImageView with id signature_image. SignatureListAdapter
 * loads a thumbnail into it and sets its tag and click handler.
 */
package app.listeners2;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;

/**
 * Row of the saved-signatures list: the signature's thumbnail.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;

    public ImageViewHolder(View view) {
        super(view);
        this.image = (ImageView) view.findViewById(R.id.signature_image);
    }
}
