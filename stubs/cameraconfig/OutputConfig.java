/*
 * Stand-in for CameraX (not served; the camera is a device): no camera is opened, so nothing is
 * previewed or captured. Named as TakePicturesActivity and app.dispatch2.CallbackRunner (kind 12) name it.
 */
package cameraconfig;

/** Keys of a use case's output options. */
public final class OutputConfig {
    public static final String TARGET_ASPECT_RATIO = "camerax.core.imageOutput.targetAspectRatio";
    public static final String TARGET_ROTATION = "camerax.core.imageOutput.targetRotation";

    private OutputConfig() {
    }
}
