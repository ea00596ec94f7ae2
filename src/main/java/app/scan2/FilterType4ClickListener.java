/*
 * On click, stores filter type 4 in the preferences and builds the filtered image itself rather
 * than through an adapter method. AppDatabaseProvider.applyContextFilter runs on the page's
 * preview, or on the original when the preview is empty, and the result is then shown and the page
 * refreshed.
 */
package app.scan2;

import com.dranoren.digitalsignaturemaker.R;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.storage.AppDatabaseProvider;

public final class FilterType4ClickListener implements View.OnClickListener {
    public final ScanPagerAdapter owner;
    public final ScanPage item;
    public final View itemView;

    public FilterType4ClickListener(ScanPagerAdapter owner, ScanPage item, View itemView) {
        this.owner = owner;
        this.item = item;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        owner.preferences.edit().putInt("filterType", 4).apply();
        ScanPage item = this.item;
        // isBitmapEmpty picks the source, so a page without a usable preview is filtered from its
        // original image.
        Bitmap bitmap = ScanPagerAdapter.isBitmapEmpty(item.getPreviewImage()) ? item.getOriginalImage() : item.getPreviewImage();
        item.filteredImage = AppDatabaseProvider.applyContextFilter(owner.activity, bitmap);
        // filterIndex is set to 8 while the stored preference is 4, so the two numberings differ.
        item.filterIndex = 8;
        Bitmap filtered = item.getFilteredImage();
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageViewtype8);
        owner.setPreviewBitmap(item, filtered);
        owner.updatePage(item, false, true, true);
        // Cleared after updatePage, so the refresh still sees the old value.
        item.keepCorners = false;
    }
}
