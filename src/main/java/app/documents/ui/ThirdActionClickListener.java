/*
 * Deletes from disk the picked file or, when none is picked, each selected file. It then resets
 * the selection state and relists basePath through ImageSaveTask kind 3.
 */
package app.documents.ui;

import android.view.View;

import app.listeners2.ImageSaveTask;
import app.scan.SignatureImageUtils;

import java.io.File;

import kotlin.io.FilesKt;

/** The delete card: deletes the file picked, or the selected files, and lists the folder again. */
public final class ThirdActionClickListener implements View.OnClickListener {
    public final FileBrowserFragment fragment;

    public ThirdActionClickListener(FileBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.pasteBar.setVisibility(View.GONE);
        fragment.selectionBar.setVisibility(View.GONE);
        if (fragment.pickedFile != null) {
            // Directories need deleteRecursively because File.delete does not remove a non-empty
            // directory.
            if (fragment.pickedFile.isDirectory()) {
                FilesKt.deleteRecursively(fragment.pickedFile);
            } else {
                fragment.pickedFile.delete();
            }
            // Cleared so the next action does not refer to the deleted file.
            fragment.pickedFile = null;
        } else {
            for (Object file : fragment.selectedFiles) {
                if (((File) file).isDirectory()) {
                    FilesKt.deleteRecursively((File) file);
                } else {
                    ((File) file).delete();
                }
            }
        }
        fragment.fileAdapter.selectionMode = false;
        SignatureImageUtils.processedFiles.clear();
        SignatureImageUtils.pendingFiles.clear();
        fragment.fileAdapter.notifyDataSetChanged();
        // Started only after every deletion has returned, so the new listing is read after the
        // files are gone.
        new ImageSaveTask(fragment, 3).execute(new String[]{fragment.basePath});
    }
}
