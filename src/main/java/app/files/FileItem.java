package app.files;

import java.io.File;

/** A file or folder that a file list shows, and whether it is ticked in the list. */
public final class FileItem {
    public File file;
    public boolean checked;

    public FileItem(File file) {
        this.file = file;
    }

    public File getmFile() {
        return file;
    }

    public String path() {
        return file.getAbsolutePath();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
