/*
 * Stand-in for a Play Core SplitCompat internal that only a branch of app.tasks.BackgroundTask
 * names; nothing in the app creates one. The folders that split files are copied into.
 */
package app.split.storage;

import java.io.File;
import java.io.IOException;

public class SplitStore {
    public final File baseDir;

    public SplitStore(File baseDir) {
        this.baseDir = baseDir;
    }

    public File getBaseDir() throws IOException {
        ensureDir(baseDir);
        return baseDir;
    }

    public static void ensureDir(File dir) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Unable to create directory: " + dir.getAbsolutePath());
        }
    }

    public static File childFile(File dir, String name) {
        return new File(dir, name);
    }
}
