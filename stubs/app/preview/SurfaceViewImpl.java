/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable calls; nothing in the
 * app creates one, so only the members that the runnable touches are here.
 * CameraX's SurfaceView implementation of the preview: holds the pending surface request.
 */
package app.preview;

import android.util.Size;
import android.view.Surface;

import app.camera.SurfaceRequest;
import app.pdf.util.SurfaceTransform;

public class SurfaceViewImpl {
    public PreviewView previewView;
    public SurfaceRequest surfaceRequest;
    public SurfaceTransform surfaceTransform;
    public Size targetSize;
    public boolean surfaceProvided;
    public boolean skipNextRequest;

    public void cancelPreviousRequest() {
        if (surfaceRequest != null) {
            surfaceRequest.willNotProvideSurface();
            surfaceRequest = null;
        }
    }

    /** True when the view's current surface already has the requested size and was handed over. */
    public boolean tryToComplete() {
        if (surfaceRequest == null || targetSize == null || previewView == null || previewView.surfaceView == null) {
            return false;
        }
        Surface surface = previewView.surfaceView.getHolder().getSurface();
        android.graphics.Rect frame = previewView.surfaceView.getHolder().getSurfaceFrame();
        surfaceProvided = surface != null && surface.isValid()
                && frame.width() == targetSize.getWidth() && frame.height() == targetSize.getHeight();
        return surfaceProvided;
    }
}
