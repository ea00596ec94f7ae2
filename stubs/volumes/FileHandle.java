/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. One volume file of a multi-part archive.
 */
package volumes;

import java.io.File;

public class FileHandle {
    public final File file;

    public FileHandle(File file) {
        this.file = file;
    }
}
