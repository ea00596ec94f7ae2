/*
 * Stand-in for CameraX (not served; the camera is a device): no camera is opened, so nothing is
 * previewed or captured. Named as TakePicturesActivity and app.dispatch2.CallbackRunner (kind 12) name it.
 */
package capture;

import camera.CaptureController;
import cameraconfig.OptionBundle;

/** Builds the still-capture use case. */
public class CaptureBuilder {
    public final int kind;
    public final OptionBundle options = new OptionBundle();

    public CaptureBuilder(int kind) {
        this.kind = kind;
    }

    public CaptureController build() {
        return new CaptureController(options);
    }
}
