/*
 * Stand-in for a CameraX internal that only a branch of app.dispatch3.MultiCallback names; nothing in the app
 * creates one. One still capture; with no camera here it ends as cancelled.
 */
package app.pipeline;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class StillCaptureTask implements Runnable {
    public final StillCapturePipeline pipeline;
    public final CallbackToFutureAdapter.Completer completer;

    public StillCaptureTask(StillCapturePipeline pipeline, CallbackToFutureAdapter.Completer completer) {
        this.pipeline = pipeline;
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.setCancelled();
    }
}
