/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable calls; nothing in the
 * app creates one, so only the members that the runnable touches are here.
 * CameraX's request for a preview surface of a given size.
 */
package app.camera;

import android.util.Size;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class SurfaceRequest {
    public Size resolution;
    public CallbackToFutureAdapter.Completer<Void> cancellationCompleter;
    public boolean surfaceDeclined;

    public void willNotProvideSurface() {
        surfaceDeclined = true;
    }
}
