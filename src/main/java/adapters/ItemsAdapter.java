/*
 * Shows a list of scanned pages in a pager, one image view per page. The adapter keeps the
 * caller's list rather than a copy and reads it on each bind and count call, so edits to that list
 * need a RecyclerView notify call to appear.
 */
package adapters;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.PageSliderActivity;

import app.documents.Page;

import java.util.List;

/**
 * The pages of a scanned document in PageSliderActivity's pager, one full-size picture each: the
 * filtered image when there is one, else the cropped one, else the original.
 */
public final class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.PageHolder> {
    public final PageSliderActivity activity;
    public final List<Page> pages;

    public ItemsAdapter(PageSliderActivity activity, List<Page> pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // ViewPager2 needs pages that fill it.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new PageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        Page page = pages.get(position);
        // Shows the most processed version: a page with cropped and original URIs but no filtered
        // one shows the cropped image.
        String uri = page.filteredImageUri != null ? page.filteredImageUri
                : page.croppedImageUri != null ? page.croppedImageUri : page.originalImageUri;
        // Glide.with(activity) ties the load to the activity's lifecycle, and loading into a
        // recycled view replaces the request it had before.
        Glide.with(activity).load(uri != null ? Uri.parse(uri) : null).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public PageHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
