/*
 * Holds a page row with a zoomable PhotoView and a floating action button. The button's clicks go
 * to a ClickHandler built with the owning FileAdapter and this holder.
 */
package app.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.listeners2.ClickHandler;
import filepicker.FileAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoPageViewHolder extends RecyclerView.ViewHolder {

    public static final int defaultValue = 0;

    public final PhotoView photoView;

    public PhotoPageViewHolder(final FileAdapter fileAdapter, View parentView) {
        super(parentView);
        View imgView = parentView.findViewById(2131362959);
        Intrinsics.checkNotNullExpressionValue(imgView, "findViewById(...)");
        // Both lookups are null-checked before their casts, so a layout missing either view throws
        // while the holder is being built.
        this.photoView = (PhotoView) imgView;
        View addImageView = parentView.findViewById(2131362747);
        Intrinsics.checkNotNullExpressionValue(addImageView, "findViewById(...)");
        ((FloatingActionButton) addImageView).setOnClickListener(new ClickHandler(4, fileAdapter, this));
    }
}
