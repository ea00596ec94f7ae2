/*
 * Stand-in for CameraX (not served; the camera is a device): no camera is opened, so nothing is
 * previewed or captured. Named as TakePicturesActivity and app.dispatch2.CallbackRunner (kind 12) name it.
 */
package cameraconfig;

/** Checks a use case's output options. */
public final class OutputChecks {
    private OutputChecks() {
    }

    /** An aspect ratio and a resolution may not both be set; only the ratio is set here. */
    public static void validate(PreviewSettings settings) {
        if (settings.options.values.containsKey("camerax.core.imageOutput.targetResolution")
                && settings.options.values.containsKey(OutputConfig.TARGET_ASPECT_RATIO)) {
            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }
    }
}
