/*
 * Click handler on the gallery screen that asks the matching document list to open its
 * create-folder dialog. It walks every page of the gallery's ViewPager and skips any fragment that
 * is null or not added. It calls showCreateFolderDialog only on a FileBrowserFragment whose
 * galleryType equals the activity's documentType.
 */
package app.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.documents.ui.FileBrowserFragment;
import com.dranoren.digitalsignaturemaker.Activities.GalleryView_Activity;
import androidx.viewpager.widget.PagerAdapter;

public final class FragmentRefreshClickListener implements View.OnClickListener {

    public final GalleryView_Activity activity;

    public FragmentRefreshClickListener(GalleryView_Activity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override
    public void onClick(View view) {
        GalleryView_Activity galleryView = this.activity;
        int count;
        PagerAdapter pageAdapter = galleryView.viewPager.getAdapter();
        // A null adapter gives a count of 0, so the loop does nothing.
        count = pageAdapter != null ? pageAdapter.getCount() : 0;
        for (int i = 0; i < count; i++) {

            // instantiateItem is used to reach the fragment for each page. The cast assumes the
            // adapter only holds fragments.
            Object instantiateItem = galleryView.viewPager.getAdapter().instantiateItem(galleryView.viewPager, i);

            Fragment fragment = (Fragment) instantiateItem;
            if (fragment == null || !fragment.isAdded()) {
                continue;
            }
            if (fragment instanceof FileBrowserFragment) {

                FileBrowserFragment fileBrowser = (FileBrowserFragment) fragment;
                // Matching on type limits the dialog to pages of the current document type. If two
                // pages match, each one opens a dialog.
                if (fileBrowser.galleryType == galleryView.documentType) {

                    fileBrowser.showCreateFolderDialog();
                }
            }
        }
    }
}
