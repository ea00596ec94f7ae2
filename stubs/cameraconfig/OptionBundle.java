/*
 * Stand-in for CameraX (not served; the camera is a device): no camera is opened, so nothing is
 * previewed or captured. Named as TakePicturesActivity and app.dispatch2.CallbackRunner (kind 12) name it.
 */
package cameraconfig;

import java.util.LinkedHashMap;
import java.util.Map;

/** Use-case options by key. */
public class OptionBundle {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public void insertOption(String key, Object value) {
        values.put(key, value);
    }
}
