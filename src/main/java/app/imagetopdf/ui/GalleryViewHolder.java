/*
 * Holds one gallery list entry's views, found by id at construction: a select box, name and
 * creation-date texts, and a thumbnail, together with the owning GalleryActivity.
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

public final class GalleryViewHolder extends RecyclerView.ViewHolder {
    public static final int NO_FLAGS  = 0;
    public final GalleryActivity activity;
    public final View selectBox;
    public final TextView titleView;
    public final TextView dateView;
    public final ImageView thumbnailView;

    public GalleryViewHolder(GalleryActivity galleryActivity, View view) {
        super(view);
        this.activity = galleryActivity;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.itemLayout);
        this.selectBox = view.findViewById(R.id.checkBox);
        this.titleView = (TextView) view.findViewById(R.id.imgName);
        this.dateView = (TextView) view.findViewById(R.id.creatingDateTextView);
        this.thumbnailView = (ImageView) view.findViewById(R.id.selectedImage);
        // The whole entry is clickable. SwitchClickListener receives this holder with selector 23,
        // which differs from the 24 used by the item row holder.
        view.setOnClickListener(new SwitchClickListener(this, 23));
    }
}
