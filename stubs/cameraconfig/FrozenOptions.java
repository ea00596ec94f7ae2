/*
 * Stand-in for CameraX (not served; the camera is a device): no camera is opened, so nothing is
 * previewed or captured. Named as TakePicturesActivity and app.dispatch2.CallbackRunner (kind 12) name it.
 */
package cameraconfig;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A read-only copy of use-case options. */
public final class FrozenOptions {
    public final Map<String, Object> values;

    private FrozenOptions(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public static FrozenOptions from(OptionBundle options) {
        return new FrozenOptions(options.values);
    }
}
