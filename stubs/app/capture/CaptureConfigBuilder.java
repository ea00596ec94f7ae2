/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.callbacks.CallbackAdapter names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package app.capture;

import java.util.ArrayList;
import java.util.List;

/** Builds one capture request: template, repeating flag, options and callbacks. */
public class CaptureConfigBuilder {
    public int template;
    public boolean repeating;
    public Object options;
    public final List callbacks = new ArrayList();

    public void setCameraOptions(Object value) {
        this.options = value;
    }

    public void addCallback(Object callback) {
        callbacks.add(callback);
    }

    public CaptureConfigBuilder build() {
        return this;
    }
}
