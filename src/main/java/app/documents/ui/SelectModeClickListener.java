/*
 * Sets the fragment's selectionMode, which MoveClickListener passes as deleteSource. It shows the
 * action bar, hides the selection bar, and clears the adapter's flag before rebinding the list.
 */
package app.documents.ui;

import android.view.View;

public final class SelectModeClickListener implements View.OnClickListener {
    public final DocumentBrowserFragment fragment;

    public SelectModeClickListener(DocumentBrowserFragment fragment) {this.fragment =fragment;}
    public void onClick(View v) {
        fragment.selectionMode = true;
        fragment.actionBar.setVisibility(View.VISIBLE);
        fragment.selectionBar.setVisibility(View.GONE);
        fragment.adapter.selectionMode = false;
        fragment.adapter.notifyDataSetChanged();
    }

}
