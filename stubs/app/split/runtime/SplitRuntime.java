/*
 * Stand-in for a Play Core SplitCompat internal that only a branch of app.tasks.BackgroundTask
 * names; nothing in the app creates one. The context, store and verifier of split installs.
 */
package app.split.runtime;

import android.content.Context;

import app.split.storage.SplitStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SplitRuntime {
    public Context context;
    public SplitStore store;
    public Verifier dao;

    /** Checks copied split files before they are moved to the verified folder. */
    public static class Verifier {
        public Object store;

        public boolean checkFiles(File[] files) {
            for (File file : files) {
                if (!file.isFile() || !file.canRead()) {
                    return false;
                }
            }
            return true;
        }

        /** A split is an APK, so each file must open as a zip archive. */
        public boolean verifyFiles(File[] files) throws IOException {
            for (File file : files) {
                try (InputStream in = new FileInputStream(file)) {
                    if (in.read() != 'P' || in.read() != 'K') {
                        return false;
                    }
                }
            }
            return true;
        }
    }
}
