package androidx.camera.core;

/**
 * Stand-in for CameraX's CameraUnavailableException (the library is not served), which a camera
 * branch of app.support.TaggedHolder catches; nothing in the app throws it.
 */
public class CameraUnavailableException extends Exception {
    public CameraUnavailableException(String message) {
        super(message);
    }
}
