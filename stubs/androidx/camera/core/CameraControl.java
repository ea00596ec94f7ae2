package androidx.camera.core;

/**
 * Stand-in for CameraX's CameraControl (the library is not served): only its nested exception, which
 * a camera branch of app.support.DataHolder fails a pending zoom or crop request with. Nothing in the
 * app implements it.
 */
public interface CameraControl {

    final class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }
    }
}
