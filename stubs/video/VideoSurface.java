/*
 * Stand-in for an ExoPlayer internal (not served) that only a branch of tasks.DispatchRunnable names;
 * nothing in the app creates one. The surface a video is drawn on, and its texture.
 */
package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class VideoSurface {
    public Surface surface;
    public SurfaceTexture texture;
}
