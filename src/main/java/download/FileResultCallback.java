package download;

import java.io.File;

/** Told when a download (TakePicturesTask mode 3) has been written to its file. */
public interface FileResultCallback {
    void onFileReady(File file);
}
