/*
 * Immutable pairing of an activity and a file, handed to dialog listeners that act on that file.
 */
package app.scan.files;

import android.app.Activity;

import java.io.File;

public final class FileTarget {
    public final Activity activity;
    public final File file;

    public FileTarget(Activity activity, File file) {
        this.activity = activity;
        this.file = file;
    }
}
