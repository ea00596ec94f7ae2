/*
 * Stand-in for CameraX (not served; the camera is a device): no camera is opened, so nothing is
 * previewed or captured. Named as TakePicturesActivity and app.dispatch2.CallbackRunner (kind 12) name it.
 */
package preview;

import cameraconfig.OptionBundle;

/** Builds the preview use case's options. */
public class PreviewBuilder {
    public final int kind;
    public final OptionBundle options = new OptionBundle();

    public PreviewBuilder(int kind) {
        this.kind = kind;
    }
}
