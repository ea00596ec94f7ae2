/*
 * Click handler that switches one scanned page to filter six. It writes 6 as the "filterType"
 * preference and filters the preview bitmap, or the original when isBitmapEmpty reports the
 * preview empty. It then sets the result and filter index 3 on the page and passes the bitmap to
 * the adapter for display.
 */
package app.scan2;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.filters.ImageFilters;

import com.dranoren.digitalsignaturemaker.R;

public final class ApplyFilterSixListener implements View.OnClickListener {
    public final ScanPagerAdapter adapter;
    public final ScanPage page;
    public final View view;

    public ApplyFilterSixListener(ScanPagerAdapter adapter, ScanPage page, View view) {
        this.adapter = adapter;
        this.page = page;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        adapter.preferences.edit().putInt("filterType", 6).apply();
        Bitmap inputBitmap = ScanPagerAdapter.isBitmapEmpty(page.getPreviewImage()) ? page.getOriginalImage() : page.getPreviewImage();
        page.filteredImage = ImageFilters.applyFilterSix(inputBitmap);
        page.filterIndex = 3;
        Bitmap result = page.getFilteredImage();
        ImageView imageView = view.findViewById(R.id.type6);
        adapter.setPreviewBitmap(page, result);
        adapter.updatePage(page, false, true, true);
        // Reset at the end, so EdgeDetectionTask no longer forces detection off for this page, and
        // PageLoadTask scrolls to the saved filter and not to position 0.
        page.keepCorners = false;
    }
}
