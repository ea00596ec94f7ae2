/*
 * Pastes into the open folder: a picked file goes to copyFile, otherwise the selection goes to
 * moveFiles. Then all paste state and both bars are reset.
 */
package app.documents.ui;

import android.view.View;

import app.scan.SignatureImageUtils;

/** The paste card: moves the file picked to move, or the selected files, into the open folder. */
public final class FirstActionClickListener implements View.OnClickListener {
    public final FileBrowserFragment fragment;

    public FirstActionClickListener(FileBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.pickedFile != null) {
            fragment.copyFile(fragment.pickedFile, true);
        } else {
            fragment.moveFiles(fragment.selectedFiles, true);
        }
        // Clearing the picked file and the shared static lists keeps a later paste from acting on
        // the same files.
        fragment.pickedFile = null;
        SignatureImageUtils.processedFiles.clear();
        SignatureImageUtils.pendingFiles.clear();
        fragment.fileAdapter.selectionMode = false;
        fragment.selectionBar.setVisibility(View.GONE);
        fragment.pasteBar.setVisibility(View.GONE);
    }
}
