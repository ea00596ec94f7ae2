/*
 * Copies the opened file, or else the selected files, into the fragment's currentPath, then clears
 * the SignatureImageUtils lists, turns off the adapter's selection mode and hides both bars.
 */
package app.documents.ui;

import android.view.View;

import java.io.File;

import app.scan.SignatureImageUtils;

public final class MoveClickListener implements View.OnClickListener {
    public final DocumentBrowserFragment fragment;

    public MoveClickListener(DocumentBrowserFragment fragment) {this.fragment = fragment;}
    public void onClick(View v) {
        // The fragment's selectionMode, set by SelectModeClickListener, is passed on as
        // deleteSource. In that mode each source is deleted after a full copy; otherwise it stays,
        // leaving a copy in the folder.
        if (fragment.selectionMode) {
            if (fragment.currentFile != null) {
                fragment.moveFile(fragment.currentFile, fragment.selectionMode);
            } else {
                fragment.moveFiles(fragment.selectedFiles, fragment.selectionMode);
            }
        } else {
            if (fragment.currentFile != null) {
                fragment.moveFile(fragment.currentFile, false);
            } else {
                fragment.moveFiles(fragment.selectedFiles, false);
            }
        }
        SignatureImageUtils.processedFiles.clear();
        SignatureImageUtils.pendingFiles.clear();
        fragment.adapter.selectionMode = false;
        fragment.selectionBar.setVisibility(View.GONE);
        fragment.actionBar.setVisibility(View.GONE);
    }
}
