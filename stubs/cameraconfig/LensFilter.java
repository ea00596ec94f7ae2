/*
 * Stand-in for CameraX (not served; the camera is a device): no camera is opened, so nothing is
 * previewed or captured. Named as TakePicturesActivity and app.dispatch2.CallbackRunner (kind 12) name it.
 */
package cameraconfig;

/** Picks cameras by lens facing: 0 front, 1 back. */
public class LensFilter {
    public final int lensFacing;

    public LensFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
