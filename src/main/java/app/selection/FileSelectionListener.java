package app.selection;

import java.io.File;
import java.util.HashSet;

/** The screen of a file list: told of the file picked to move and of the files selected. */
public interface FileSelectionListener {
    void open(File file);

    void onSelectionChanged(HashSet files, int totalFiles);
}
