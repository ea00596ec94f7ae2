/*
 * Click handler that switches the gallery's document lists between two layouts. It flips the
 * activity's hasResult flag and swaps the toggle icon to match. It then copies the flag into
 * gridMode on each added FileBrowserFragment in the pager and reloads its files, so all document
 * types change together.
 */
package app.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.documents.ui.FileBrowserFragment;
import com.dranoren.digitalsignaturemaker.Activities.GalleryView_Activity;
import com.dranoren.digitalsignaturemaker.R;
import androidx.viewpager.widget.PagerAdapter;

public final class ToggleClickListener implements View.OnClickListener {

    public final GalleryView_Activity activity;

    public ToggleClickListener(GalleryView_Activity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override
    public void onClick(View view) {
        GalleryView_Activity galleryView = this.activity;

        // The flipped value is what each fragment later receives as gridMode.
        boolean z = !galleryView.hasResult;
        galleryView.hasResult = z;

        if (z) {
            galleryView.shareIcon.setImageResource(R.drawable.saf_ic_change_layout);
        } else {
            galleryView.shareIcon.setImageResource(R.drawable.saf_ic_change_list);
        }

        PagerAdapter pageAdapter = galleryView.viewPager.getAdapter();
        int count = pageAdapter != null ? pageAdapter.getCount() : 0;

        for (int i2 = 0; i2 < count; i2++) {


            Object instantiateItem = galleryView.viewPager.getAdapter().instantiateItem(galleryView.viewPager, i2);
            Fragment baseFragment = (Fragment) instantiateItem;

            // No galleryType check is made here, so every added file-browser page is updated.
            // loadFiles rebuilds each list in the new mode.
            if (baseFragment.isAdded() && (baseFragment instanceof FileBrowserFragment)) {
                FileBrowserFragment fileBrowser = (FileBrowserFragment) baseFragment;
                fileBrowser.gridMode = galleryView.hasResult;
                fileBrowser.loadFiles();
            }
        }
    }
}
