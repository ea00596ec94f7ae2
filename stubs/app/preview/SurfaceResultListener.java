/*
 * Stand-in for a CameraX internal that only a branch of app.dispatch3.MultiCallback names; nothing in the app
 * creates one. Completes a completer once a provided surface is released.
 */
package app.preview;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

public class SurfaceResultListener implements Consumer<Object> {
    public final CallbackToFutureAdapter.Completer completer;
    public final int kind;

    public SurfaceResultListener(CallbackToFutureAdapter.Completer completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        completer.set(null);
    }
}
