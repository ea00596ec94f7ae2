/*
 * Bound to the close card; hides the action bar and the selection bar without changing any
 * selection state or the list.
 */
package app.documents.ui;

import android.view.View;

public final class HidePanelsClickListener implements View.OnClickListener {
    public final DocumentBrowserFragment fragment;
    public HidePanelsClickListener(DocumentBrowserFragment fragment) {
        this.fragment = fragment;
    }
    public final void onClick(View v) {
        this.fragment.actionBar.setVisibility(View.GONE);
        this.fragment.selectionBar.setVisibility(View.GONE);
    }
}
