package app.documents.ui;

import android.view.View;

/** The cancel card: leaves selection mode and shows the paste bar again. */
public final class FourthActionClickListener implements View.OnClickListener {
    public final FileBrowserFragment fragment;

    public FourthActionClickListener(FileBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.fileAdapter.selectionMode = false;
        fragment.fileAdapter.notifyDataSetChanged();
        fragment.selectionBar.setVisibility(View.GONE);
        fragment.pasteBar.setVisibility(View.VISIBLE);
    }
}
