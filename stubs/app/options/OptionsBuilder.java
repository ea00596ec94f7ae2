/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.callbacks.CallbackAdapter names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package app.options;

import java.util.HashMap;
import java.util.Map;

/** Capture-request options by key. */
public class OptionsBuilder {
    public final int kind;
    public final Map options = new HashMap();

    public OptionsBuilder(int kind) {
        this.kind = kind;
    }

    public void addOption(Object key, Object value) {
        options.put(key, value);
    }

    public Map build() {
        return new HashMap(options);
    }
}
