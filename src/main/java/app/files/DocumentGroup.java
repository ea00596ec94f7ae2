package app.files;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.document.DocumentKind;

/** The content of a folder as a file list shows it: its folders first, then its documents. */
public final class DocumentGroup {
    public List<FileItem> folders = new ArrayList<>();
    public List<FileItem> documents = new ArrayList<>();

    /** The folders, as the favourite toggles name them. */
    public List<FileItem> getPrimaryItems() {
        return folders;
    }

    /** The documents, as the favourite toggles name them. */
    public List<FileItem> getSecondaryItems() {
        return documents;
    }

    /** The documents, as the list search names them. */
    public List<FileItem> getFiles() {
        return documents;
    }

    public void setFiles(List<FileItem> files) {
        documents = files;
    }

    /**
     * Reads the folder at path (below the gallery kind's root): its subfolders and files in name order.
     * A missing folder gives an empty group.
     */
    public static DocumentGroup create(String path, DocumentKind kind) {
        DocumentGroup group = new DocumentGroup();
        File[] entries = new File(path).listFiles();
        if (entries == null) return group;
        Arrays.sort(entries);
        for (File entry : entries) {
            (entry.isDirectory() ? group.folders : group.documents).add(new FileItem(entry));
        }
        return group;
    }
}
