/*
 * Stand-in for CameraX (not served; the camera is a device): no camera is opened, so nothing is
 * previewed or captured. Named as TakePicturesActivity and app.dispatch2.CallbackRunner (kind 12) name it.
 */
package cameraconfig;

/** Keys of the still-capture options. */
public final class CaptureSettings {
    public static final String CAPTURE_MODE = "camerax.core.imageCapture.captureMode";
    public static final String FLASH_MODE = "camerax.core.imageCapture.flashMode";

    private CaptureSettings() {
    }
}
