/*
 * Holds one row of the mode 0 image list, keeping the thumbnail view and drag handle for binding.
 * The delete and edit buttons get their listeners once here rather than on every bind. Those
 * listeners read the holder's position only when tapped, so they stay correct after the row moves
 * or is recycled.
 */
package app.imagelist;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageListAdapter adapter;
    public final ImageView thumbnail;
    public final ImageView dragHandle;

    public ImageViewHolder(ImageListAdapter adapter,View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.thumbnail = itemView.findViewById(R.id.dispImage);
        this.dragHandle = itemView.findViewById(R.id.dragHandle);
        ImageView delete = itemView.findViewById(R.id.ivDelete);
        ImageView preview = itemView.findViewById(R.id.ivEdit);
        delete.setOnClickListener(new DeleteItemClickListener(this));
        preview.setOnClickListener(new OpenFilterClickListener(this));
    }
}
