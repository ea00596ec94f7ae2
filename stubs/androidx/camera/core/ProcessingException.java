/*
 * Stand-in for CameraX's ProcessingException (CameraX is not served; the camera is a device):
 * an error of an image processing step.
 */
package androidx.camera.core;

public class ProcessingException extends Exception {
    public ProcessingException() {
    }
}
