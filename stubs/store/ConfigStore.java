/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. The folder of a split-install test config: present only when the app's files folder holds
 * "local_testing".
 */
package store;

import android.content.Context;

import java.io.File;

public class ConfigStore {
    public final File folder;

    public ConfigStore(File folder) {
        this.folder = folder;
    }

    public static ConfigStore fromContext(Context context) {
        File folder = new File(context.getExternalFilesDir(null), "local_testing");
        return folder.isDirectory() ? new ConfigStore(folder) : null;
    }
}
