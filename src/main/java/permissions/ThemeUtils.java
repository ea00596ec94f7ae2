package permissions;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The storage permission checks of the signature and fill-and-sign screens. Requests use code
 * 54512, which FASDocumentViewer.onRequestPermissionsResult answers.
 */
public final class ThemeUtils {
    public static final int REQUEST_STORAGE = 54512;

    private ThemeUtils() {
    }

    /** Whether writing to shared storage is granted (0) or denied (-1). */
    public static int checkPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_STORAGE);
    }

    /** Whether the system would explain the read permission before asking again. */
    public static boolean isRationaleShown(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The same for the write permission; both false after "never ask again". */
    public static boolean isStoragePermissionAsked(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
