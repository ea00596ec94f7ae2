package app.documents.ui;

import android.view.View;

/** The add button: asks for the name of a new folder in the open folder. */
public final class SeventhActionClickListener implements View.OnClickListener {
    public final FileBrowserFragment fragment;

    public SeventhActionClickListener(FileBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.showCreateFolderDialog();
    }
}
