/*
 * Two hooks for the document list: opening one FileItem and clearing the selection.
 */
package app.documents.ui;

import app.files.FileItem;

public interface FileItemCallback {
    void onItemOpened(FileItem file);

    void onSelectionCleared();
}
