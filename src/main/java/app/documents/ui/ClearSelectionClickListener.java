/*
 * Ends selection on the clear button: turns off the adapter's selection mode, rebinds every row so
 * the list redraws, and hides both the action bar and the selection bar.
 */
package app.documents.ui;

import android.view.View;

public final class ClearSelectionClickListener implements View.OnClickListener {
    public final DocumentBrowserFragment fragment;



    public ClearSelectionClickListener(DocumentBrowserFragment fragment) {this.fragment = fragment;}
    public void onClick(View v) {
        fragment.adapter.selectionMode = false;
        fragment.adapter.notifyDataSetChanged();
        fragment.actionBar.setVisibility(View.GONE);
        fragment.selectionBar.setVisibility(View.GONE);
    }
}
