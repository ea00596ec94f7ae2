/*
 * Hides both bars only; selectionMode, the picked file and the selection lists stay unchanged, and
 * the list is not rebound.
 */
package app.documents.ui;

import android.view.View;

/** The close card: hides the paste and selection bars. */
public final class SecondActionClickListener implements View.OnClickListener {
    public final FileBrowserFragment fragment;

    public SecondActionClickListener(FileBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.pasteBar.setVisibility(View.GONE);
        fragment.selectionBar.setVisibility(View.GONE);
    }
}
