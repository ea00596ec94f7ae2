/*
 * Stand-in for a library internal that the library keeps private (its scrambled name in the
 * build this code was taken from); only app.camera.state.DispatchRunnable names it and nothing in the app creates one.
 * cameraview RendererFrameCallback: told of the texture and of each filter change.
 */
package app.navigation;

import com.otaliastudios.cameraview.filter.Filter;

public interface NavigationCallback {
    void onTexture(int textureId);

    void onFilter(Filter filter);
}
