/*
 * Stand-in for CameraX (not served; the camera is a device): no camera is opened, so nothing is
 * previewed or captured. Named as TakePicturesActivity and app.dispatch2.CallbackRunner (kind 12) name it.
 */
package cameraconfig;

/** The preview use case's options. */
public class PreviewSettings {
    public final FrozenOptions options;

    public PreviewSettings(FrozenOptions options) {
        this.options = options;
    }
}
