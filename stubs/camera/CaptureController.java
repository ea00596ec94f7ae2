/*
 * Stand-in for CameraX (not served; the camera is a device): no camera is opened, so nothing is
 * previewed or captured. Named as TakePicturesActivity and app.dispatch2.CallbackRunner (kind 12) name it.
 */
package camera;

import android.util.Rational;

import java.util.concurrent.Executor;

/** The still-capture use case: flash mode, crop ratio and the last capture asked for. */
public class CaptureController {
    public final cameraconfig.OptionBundle options;
    public Rational cropAspectRatio;
    public int flashMode;
    public CaptureOutputOptions pendingOutput;

    public CaptureController(cameraconfig.OptionBundle options) {
        this.options = options;
    }

    public void setFlashMode(int mode) {
        this.flashMode = mode;
    }

    /** No camera is bound, so no picture is taken; the request is only kept. */
    public void takePicture(CaptureOutputOptions output, Executor executor, Object callback) {
        this.pendingOutput = output;
    }
}
