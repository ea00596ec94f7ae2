/*
 * Swaps the selection bar for the paste bar and takes the file list out of selection mode.
 */
package app.documents.ui;

import android.view.View;

/** The select card: shows the paste bar for the selected files. */
public final class FifthActionClickListener implements View.OnClickListener {
    public final FileBrowserFragment fragment;

    public FifthActionClickListener(FileBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.pasteBar.setVisibility(View.VISIBLE);
        fragment.selectionBar.setVisibility(View.GONE);
        fragment.fileAdapter.selectionMode = false;
        // Rebinds every row so they redraw with selectionMode now false.
        fragment.fileAdapter.notifyDataSetChanged();
    }
}
