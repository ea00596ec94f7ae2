/*
 * Stand-in for CameraX (not served; the camera is a device): no camera is opened, so nothing is
 * previewed or captured. Named as TakePicturesActivity and app.dispatch2.CallbackRunner (kind 12) name it.
 */
package camera;

import java.io.File;

/** Where a captured picture goes: a file (the other targets are unused). */
public class CaptureOutputOptions {
    public final File file;

    public CaptureOutputOptions(File file, Object contentResolver, Object saveCollection, Object contentValues, Object outputStream, Object metadata) {
        this.file = file;
    }
}
