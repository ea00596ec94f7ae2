package androidx.camera.core;

/**
 * Stand-in for CameraX's InitializationException (the library is not served), which a camera
 * branch of app.support.TaggedHolder throws when a camera cannot be added.
 */
public class InitializationException extends Exception {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
