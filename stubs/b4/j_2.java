/*
 * Stand-in for a CameraX internal (CameraX is not served; the camera is a device) that only a branch of
 * app.dispatch.TaggedCallback names (library code that the decompiler folded into that hub); nothing in the app creates it.
 */
package b4;

import androidx.camera.core.ImageCaptureException;

import D.I_2;

/** Receives one still capture: the frame, or the error. */
public class j_2 {
    public I_2 image;
    public ImageCaptureException error;

    public void m(I_2 frame) {
        this.image = frame;
    }

    public void p(ImageCaptureException exception) {
        this.error = exception;
    }
}
