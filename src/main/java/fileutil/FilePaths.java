package fileutil;

import java.io.File;

/** Checks on file paths that document providers hand out. */
public final class FilePaths {
    private FilePaths() {
    }

    /** A path is valid when a file stands at it. */
    public static boolean isValidFilePath(String path) {
        return path != null && new File(path).isFile();
    }
}
