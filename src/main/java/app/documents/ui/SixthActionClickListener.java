/*
 * Ends selection mode and hides both bars, leaving pickedFile and the static selection lists as
 * they are.
 */
package app.documents.ui;

import android.view.View;

/** The clear card: drops the selection and hides both bars. */
public final class SixthActionClickListener implements View.OnClickListener {
    public final FileBrowserFragment fragment;

    public SixthActionClickListener(FileBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.fileAdapter.selectionMode = false;
        // Rebinds all rows for the new mode.
        fragment.fileAdapter.notifyDataSetChanged();
        fragment.pasteBar.setVisibility(View.GONE);
        fragment.selectionBar.setVisibility(View.GONE);
    }
}
