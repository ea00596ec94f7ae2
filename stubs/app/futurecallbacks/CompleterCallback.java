/*
 * Stand-in for a CameraX internal that only a branch of app.dispatch3.MultiCallback names; nothing in the app
 * creates one. Completes a completer with the outcome of a future.
 */
package app.futurecallbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CompleterCallback {
    public final int kind;
    public final Object owner;
    public final CallbackToFutureAdapter.Completer completer;
    public final Object extra;

    public CompleterCallback(int kind, Object owner, CallbackToFutureAdapter.Completer completer, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.completer = completer;
        this.extra = extra;
    }

    public void onSuccess(Object value) {
        completer.set(null);
    }

    public void onFailure(Throwable error) {
        completer.setException(error);
    }
}
