/*
 * Opens FilterActivity for the tapped image. First it refills the static ExtraKeys.originalImages
 * and filteredImages lists from the activity's selectedImages, so the filter screen starts with
 * both lists holding the same items. The screen's result is routed to a MultiDispatcher built with
 * the activity.
 */
package app.imagelist;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.DisplaySelectedImageActivity;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.FilterActivity;

import app.imagetopdf.common.ExtraKeys;
import app.common.ImageSelectListener;
import app.network.MultiDispatcher;

import java.util.ArrayList;

public final class OpenFilterClickListener implements View.OnClickListener {

    public final ImageViewHolder holder;

    public OpenFilterClickListener(ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // In mode 0, selection must be a DisplaySelectedImageActivity; otherwise one of these
        // casts throws ClassCastException.
        ImageSelectListener listener = (ImageSelectListener) holder.adapter.selection;
        int position = holder.getBindingAdapterPosition();
        DisplaySelectedImageActivity activity = (DisplaySelectedImageActivity) listener;
        ArrayList originalImages = ExtraKeys.originalImages;
        // Clearing first keeps items left over from an earlier visit out of the shared lists.
        originalImages.clear();
        originalImages.addAll(activity.selectedImages);
        ArrayList filteredImages = ExtraKeys.filteredImages;
        filteredImages.clear();
        filteredImages.addAll(activity.selectedImages);
        Intent intent = new Intent(activity, FilterActivity.class);
        // pos is the image the filter screen opens on. The result goes to MultiDispatcher with
        // code 29.
        intent.putExtra("pos", position);
        MultiDispatcher callback = new MultiDispatcher(activity, 29);
        activity.dependencyDao.launch(intent, callback);
    }
}
