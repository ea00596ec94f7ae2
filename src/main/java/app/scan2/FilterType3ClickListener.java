/*
 * Handles a click on a page's filter button. It saves filter type 3 in the shared preferences,
 * runs the adapter's applyDoubleFilter on the page, then sets the page's filtered image as the
 * preview and refreshes the page through updatePage.
 */
package app.scan2;

import com.dranoren.digitalsignaturemaker.R;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

public final class FilterType3ClickListener implements View.OnClickListener {
    public final ScanPagerAdapter owner;
    public final ScanPage item;
    public final View itemView;

    public FilterType3ClickListener(ScanPagerAdapter owner, ScanPage item, View itemView) {
        this.owner = owner;
        this.item = item;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        // apply writes the preference asynchronously, so the filter does not wait for the disk
        // write.
        owner.preferences.edit().putInt("filterType", 3).apply();
        ScanPage item = this.item;
        owner.applyDoubleFilter(item);
        Bitmap filtered = item.getFilteredImage();
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageViewtype6);
        owner.setPreviewBitmap(item, filtered);
        // updatePage runs while keepCorners still holds its old value; the flag is cleared only
        // afterwards.
        owner.updatePage(item, false, true, true);
        item.keepCorners = false;
    }
}
