/*
 * Stand-in for a CameraX internal that only a branch of app.dispatch3.MultiCallback names; nothing in the app
 * creates one. One processing step; with no processor here it ends as cancelled.
 */
package app.pipeline;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CameraTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object request;
    public final CallbackToFutureAdapter.Completer completer;

    public CameraTask(int kind, Object owner, Object request, CallbackToFutureAdapter.Completer completer) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.setCancelled();
    }
}
