/*
 * Checks whether a path names an existing file, and finds a name to show for a picked Uri: a
 * content Uri is asked for its DISPLAY_NAME column, and any other scheme falls back to the Uri's
 * last path segment.
 */
package files;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;

/** File checks of the PDF tools' save steps. */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /** The picked document's display name, or the last part of its path. */
    public static String getFileName(Context context, Uri uri) {
        String name = null;
        if ("content".equals(uri.getScheme())) {
            // Try-with-resources closes the cursor even when reading it throws.
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (column >= 0) {
                        name = cursor.getString(column);
                    }
                }
            }
        }
        // A query with no row, no such column or a null value also ends here; a Uri with no path
        // segment then still yields null.
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        return name;
    }
}
