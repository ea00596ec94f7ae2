/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable calls; nothing in the
 * app creates one, so only the members that the runnable touches are here.
 * CameraX's preview view: a SurfaceView and the implementation that feeds it.
 */
package app.preview;

import android.view.SurfaceView;

public class PreviewView {
    public SurfaceView surfaceView;
    public SurfaceViewImpl surfaceViewImpl;
}
