/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable calls; nothing in the
 * app creates one, so only the members that the runnable touches are here.
 * CameraX's request for a preview surface of a given size.
 */
package app.camera;

import android.util.Size;
import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public class SurfaceRequest {
    public Size resolution;
    public CallbackToFutureAdapter.Completer<Void> cancellationCompleter;
    public boolean surfaceDeclined;

    public void willNotProvideSurface() {
        surfaceDeclined = true;
    }

    public Surface surface;

    /** Hands the surface to the camera (app.dispatch3.MultiCallback); the listener hears when it is released. */
    public void provideSurface(Surface surface, Executor executor, Consumer<Object> listener) {
        this.surface = surface;
    }
}
