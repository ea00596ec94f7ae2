/*
 * On click, stores filter type 7 and filters the preview, or the original when the preview is
 * empty, with AppDatabaseProvider.applyFilter. It records filterIndex 4, then shows and refreshes
 * the page. Unlike the other filter listeners here, it leaves keepCorners unchanged.
 */
package app.scan2;

import com.dranoren.digitalsignaturemaker.R;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.storage.AppDatabaseProvider;

public final class FilterType7ClickListener implements View.OnClickListener {
    public final ScanPagerAdapter owner;
    public final ScanPage item;
    public final View itemView;

    public FilterType7ClickListener(ScanPagerAdapter owner, ScanPage item, View itemView) {
        this.owner = owner;
        this.item = item;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        owner.preferences.edit().putInt("filterType", 7).apply();
        ScanPage item = this.item;
        item.filteredImage = AppDatabaseProvider.applyFilter(ScanPagerAdapter.isBitmapEmpty(item.getPreviewImage()) ? item.getOriginalImage() : item.getPreviewImage());
        // The index written is 4, not the preference value 7.
        item.filterIndex = 4;
        Bitmap filtered = item.getFilteredImage();
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageViewtype4);
        owner.setPreviewBitmap(item, filtered);
        owner.updatePage(item, false, true, true);
    }
}
