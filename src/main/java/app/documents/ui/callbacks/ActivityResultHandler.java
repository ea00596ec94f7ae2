package app.documents.ui.callbacks;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import app.documents.ui.DocumentBrowserFragment;
import app.documents.ui.FileBrowserFragment;
import app.documents.ui.PageLoaderListener;

import moe.feng.common.view.breadcrumbs.BreadcrumbsView;

/**
 * Back on a folder list: kind 6 serves FileBrowserFragment and 7 DocumentBrowserFragment. Back goes
 * up one breadcrumb and lists that folder; at the first crumb it leaves the screen as usual.
 */
public final class ActivityResultHandler extends OnBackPressedCallback {
    public final int kind;
    public final Fragment fragment;

    public ActivityResultHandler(int kind, Fragment fragment, boolean enabled) {
        super(enabled);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        BreadcrumbsView breadcrumbs = this.kind == 6
                ? ((FileBrowserFragment) this.fragment).breadcrumbs
                : ((DocumentBrowserFragment) this.fragment).breadcrumbs;
        int size = breadcrumbs.getItems().size();
        if (size > 1) {
            breadcrumbs.removeItemAfter(size - 1);
            new PageLoaderListener(this.fragment, this.kind == 6 ? 0 : 1).loadPage(size - 2);
            return;
        }
        setEnabled(false);
        this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
