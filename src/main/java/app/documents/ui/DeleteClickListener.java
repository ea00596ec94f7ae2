/*
 * Deletes either the file the fragment last received through open or every file in its selected
 * set, then resets selection and reruns ImageSaveTask on currentPath. Directories are removed with
 * their contents through Kotlin's deleteRecursively, and plain files through File.delete.
 */
package app.documents.ui;

import com.dranoren.digitalsignaturemaker.R;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.Iterator;
import java.util.Set;

import app.scan.SignatureImageUtils;
import app.listeners2.ImageSaveTask;

public final class DeleteClickListener implements View.OnClickListener {
    public final DocumentBrowserFragment fragment;

    public DeleteClickListener(DocumentBrowserFragment fragment) {this.fragment = fragment;}
    public void onClick(View v) {
        fragment.actionBar.setVisibility(View.GONE);
        fragment.selectionBar.setVisibility(View.GONE);
        // currentFile takes priority, and the selected set is used only when currentFile is null.
        if (fragment.currentFile != null) {
            if (fragment.currentFile.isDirectory()) {
                boolean success = kotlin.io.FilesKt.deleteRecursively(fragment.currentFile);
                // Only a fully successful directory deletion shows the deleted toast; single-file
                // deletes and the loop below show no message.
                if (success) {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
                }
            } else {
                fragment.currentFile.delete();
            }
        } else {
            Set<File> keys = fragment.selectedFiles;
            Iterator<File> iterator = keys.iterator();
            while (iterator.hasNext()) {
                File file = iterator.next();
                if (file.isDirectory()) {
                    kotlin.io.FilesKt.deleteRecursively(file);
                } else {
                    file.delete();
                }
            }
        }
        fragment.adapter.selectionMode = false;
        // The static SignatureImageUtils lists are emptied before ImageSaveTask runs again.
        SignatureImageUtils.processedFiles.clear();
        SignatureImageUtils.pendingFiles.clear();
        fragment.adapter.notifyDataSetChanged();
        new ImageSaveTask(fragment, 4).execute(new String[]{fragment.currentPath});
    }


}
