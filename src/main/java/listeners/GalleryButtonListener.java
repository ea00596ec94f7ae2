package listeners;

import android.view.View;

import app.scan.SignatureImageUtils;

import com.dranoren.digitalsignaturemaker.Activities.GalleryView_Activity;

/**
 * The gallery's clear button: empties the search and the file selection, then rebuilds the pages
 * on the tab that was showing.
 */
public final class GalleryButtonListener implements View.OnClickListener {
    public final GalleryView_Activity activity;
    public final int kind;

    public GalleryButtonListener(GalleryView_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        GalleryView_Activity galleryView = this.activity;
        galleryView.searchView.setQuery("", false);
        SignatureImageUtils.processedFiles.clear();
        int currentItem = galleryView.viewPager.getCurrentItem();
        galleryView.viewPager.setAdapter(galleryView.pagerAdapter);
        galleryView.viewPager.setCurrentItem(currentItem);
    }
}
