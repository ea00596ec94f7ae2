/*
 * Stand-in for CameraX (not served; the camera is a device): no camera is opened, so nothing is
 * previewed or captured. Named as TakePicturesActivity and app.dispatch2.CallbackRunner (kind 12) name it.
 */
package usecase;

import java.util.LinkedHashSet;
import java.util.Set;

/** Picks the camera to bind by its filters. */
public class CameraChooser {
    public Set<Object> filters = new LinkedHashSet<>();
}
