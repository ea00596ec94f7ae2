/*
 * Holds one gallery row's views, looked up once by id when the holder is built: a thumbnail, a
 * title, a delete icon and the row container, together with the owning GalleryActivity.
 */
package app.imagetopdf.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.SwitchClickListener;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.GalleryActivity;

public final class GalleryItemViewHolder extends RecyclerView.ViewHolder {

    public final GalleryActivity activity;
    public final ImageView thumbnailView;
    public final TextView titleView;
    public final ImageView deleteButton;
    public final LinearLayout container;

    public GalleryItemViewHolder(GalleryActivity galleryActivity, View view) {
        super(view);
        this.activity = galleryActivity;
        this.thumbnailView = (ImageView) view.findViewById(R.id.selectedImage);
        this.titleView = (TextView) view.findViewById(R.id.textView_02);
        this.deleteButton = (ImageView) view.findViewById(R.id.deleteImage);
        this.container = (LinearLayout) view.findViewById(R.id.itemContainer);
        // Taps on the row go to the shared SwitchClickListener, which gets this holder and
        // selector 24 and chooses its behavior from them.
        view.setOnClickListener(new SwitchClickListener(this, 24));

    }
}
