/*
 * Reloads a browser fragment's listing when its breadcrumb bar is used, for one of two hosts
 * chosen by mode. Mode 0 treats the host as FileBrowserFragment, writes basePath and runs
 * ImageSaveTask with 3. Any other mode treats the host as DocumentBrowserFragment, writes
 * currentPath and runs ImageSaveTask with 4. Going back to a crumb rebuilds the path up to that
 * crumb, while choosing a new location appends the selected item to the parent crumb's path.
 */
package app.documents.ui;

import androidx.fragment.app.Fragment;

import app.listeners2.ImageSaveTask;
import moe.feng.common.view.breadcrumbs.DefaultBreadcrumbsCallback;
import moe.feng.common.view.breadcrumbs.model.BreadcrumbItem;
import moe.feng.common.view.breadcrumbs.model.IBreadcrumbItem;

public final class PageLoaderListener extends DefaultBreadcrumbsCallback {
    /**
     * Must match the host's class: 0 only for a FileBrowserFragment, and any other value only for
     * a DocumentBrowserFragment. Otherwise the casts below throw ClassCastException.
     */
    public final int mode;
    public final Fragment host;

    public PageLoaderListener(Fragment fragment, int i) {
        this.mode = i;
        this.host = fragment;
    }

    @Override
    public final void onNavigateBack(IBreadcrumbItem node, int position) {
        // Both arms do the same thing; the mode takes effect inside loadPage.
        switch (this.mode) {
            case 0:
                BreadcrumbItem breadcrumbItem = (BreadcrumbItem) node;
                loadPage(position);
                break;
            default:
                BreadcrumbItem breadcrumbItem2 = (BreadcrumbItem) node;
                loadPage(position);
                break;
        }
    }

    @Override
    public final void onNavigateNewLocation(IBreadcrumbItem item, int itemPosition) {
        switch (this.mode) {
            case 0:
                loadChildPage((BreadcrumbItem) item, itemPosition);
                break;
            default:
                loadChildPage((BreadcrumbItem) item, itemPosition);
                break;
        }
    }

    /**
     * The path is stored on the fragment before the task starts, so the fragment's field and the
     * task's argument hold the same string.
     */
    public final void loadPage(int pathId) {
        int i = this.mode;
        Fragment instance = this.host;
        switch (i) {
            case 0:
                FileBrowserFragment fileBrowserFragment = (FileBrowserFragment) instance;
                int rootLevel = FileBrowserFragment.ROOT_LEVEL;
                fileBrowserFragment.basePath = fileBrowserFragment.buildPath(pathId);
                new ImageSaveTask(fileBrowserFragment, 3).execute(new String[]{fileBrowserFragment.basePath});
                break;
            default:
                DocumentBrowserFragment documentBrowserFragment = (DocumentBrowserFragment) instance;
                int defaultValue = DocumentBrowserFragment.defaultValue;
                documentBrowserFragment.currentPath = documentBrowserFragment.buildBreadcrumbPath(pathId);
                new ImageSaveTask(documentBrowserFragment, 4).execute(new String[]{documentBrowserFragment.currentPath});
                break;
        }
    }

    public final void loadChildPage(BreadcrumbItem item, int itemPosition) {
        int i = this.mode;
        Fragment instance = this.host;
        switch (i) {
            case 0:
                FileBrowserFragment fileBrowserFragment = (FileBrowserFragment) instance;
                int rootLevel = FileBrowserFragment.ROOT_LEVEL;
                // The parent path comes from the crumb before itemPosition. For itemPosition 2 and
                // a selected item Scans, basePath becomes buildPath(1) + "/Scans".
                fileBrowserFragment.basePath = fileBrowserFragment.buildPath(itemPosition - 1) + "/" + item.getSelectedItem();
                new ImageSaveTask(fileBrowserFragment, 3).execute(new String[]{fileBrowserFragment.basePath});
                break;
            default:
                DocumentBrowserFragment documentBrowserFragment = (DocumentBrowserFragment) instance;
                int defaultValue = DocumentBrowserFragment.defaultValue;
                documentBrowserFragment.currentPath = documentBrowserFragment.buildBreadcrumbPath(itemPosition - 1) + "/" + item.getSelectedItem();
                new ImageSaveTask(documentBrowserFragment, 4).execute(new String[]{documentBrowserFragment.currentPath});
                break;
        }
    }
}
