/*
 * Search-box listener on the gallery screen that forwards the query to the list adapters of the
 * pager's document fragments. While the text changes, only a FileBrowserFragment whose galleryType
 * equals the activity's documentType is filtered. On submit, every added FileBrowserFragment is
 * filtered, whatever its type. Both callbacks return false.
 */
package app.listeners2;

import androidx.fragment.app.Fragment;

import app.documents.ui.DocumentListAdapter;
import app.documents.ui.FileBrowserFragment;
import androidx.appcompat.widget.SearchView;
import com.dranoren.digitalsignaturemaker.Activities.GalleryView_Activity;
import androidx.viewpager.widget.PagerAdapter;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final GalleryView_Activity activity;

    public SearchQueryListener(GalleryView_Activity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override
    public final boolean onQueryTextChange(String str) {

        GalleryView_Activity galleryView = this.activity;
        PagerAdapter pageAdapter = galleryView.viewPager.getAdapter();
        // With no adapter the count is 0 and nothing is filtered.
        int count = pageAdapter != null ? pageAdapter.getCount() : 0;
        for (int i2 = 0; i2 < count; i2++) {

            int position = i2;
            Object instantiateItem = galleryView.viewPager.getAdapter().instantiateItem(galleryView.viewPager, position);

            Fragment fragment = (Fragment) instantiateItem;
            // This empty branch skips fragments that are null or not yet added.
            if (fragment == null || !fragment.isAdded()) {
            } else if (fragment instanceof FileBrowserFragment) {

                FileBrowserFragment fileBrowser = (FileBrowserFragment) fragment;
                if (fileBrowser.galleryType == galleryView.documentType) {

                    DocumentListAdapter documentListAdapter = fileBrowser.fileAdapter;
                    if (documentListAdapter != null) {
                        // Filtering goes through the adapter's Filter, which works off the calling
                        // thread and publishes results later. A fragment whose adapter is not yet
                        // created is skipped.
                        documentListAdapter.getFilter().filter(str);
                    }
                }
            }
        }
        // Returning false leaves the SearchView to run its default handling as well.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {

        GalleryView_Activity galleryView = this.activity;

        PagerAdapter pageAdapter = galleryView.viewPager.getAdapter();
        int count = pageAdapter != null ? pageAdapter.getCount() : 0;

        for (int i2 = 0; i2 < count; i2++) {
            int position = i2;

            Object instantiateItem = galleryView.viewPager.getAdapter().instantiateItem(galleryView.viewPager, position);

            Fragment fragment = (Fragment) instantiateItem;

            // Unlike onQueryTextChange, no galleryType comparison is made here, so fragments for
            // other document types are filtered too.
            if (fragment.isAdded() && (fragment instanceof FileBrowserFragment)) {
                FileBrowserFragment fileBrowser = (FileBrowserFragment) fragment;
                DocumentListAdapter documentListAdapter = fileBrowser.fileAdapter;
                if (documentListAdapter != null) {
                    documentListAdapter.getFilter().filter(str);
                }
            }

        }
        return false;
    }


}
