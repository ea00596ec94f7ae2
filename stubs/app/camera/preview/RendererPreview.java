/*
 * Stand-in for a library internal that the library keeps private (its scrambled name in the
 * build this code was taken from); only app.camera.state.DispatchRunnable names it and nothing in the app creates one.
 * cameraview GlCameraPreview: its frame callbacks, texture drawer and current filter.
 */
package app.camera.preview;

import app.drawing.TextureDrawer;
import app.navigation.NavigationCallback;

import com.otaliastudios.cameraview.filter.Filter;

import java.util.concurrent.CopyOnWriteArraySet;

public abstract class RendererPreview extends PreviewSurface {
    public final CopyOnWriteArraySet<NavigationCallback> callbacks = new CopyOnWriteArraySet<>();
    public TextureDrawer drawer;
    public Filter filter;
}
