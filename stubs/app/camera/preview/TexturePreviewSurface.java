/*
 * Stand-in for a library internal that the library keeps private (its scrambled name in the
 * build this code was taken from); only app.camera.state.DispatchRunnable names it and nothing in the app creates one.
 * cameraview TextureCameraPreview: the surface and stream sizes, the output view and whether it crops.
 */
package app.camera.preview;

import android.view.View;

public abstract class TexturePreviewSurface extends PreviewSurface {
    public int viewWidth;
    public int viewHeight;
    public int contentWidth;
    public int contentHeight;
    public View outputView;
    public boolean cropping;
}
