package app.files;

import java.util.ArrayList;

/** The content of a folder as a file list shows it: its folders first, then its documents. */
public final class DocumentGroup {
    public ArrayList<FileItem> folders = new ArrayList<>();
    public ArrayList<FileItem> documents = new ArrayList<>();
}
