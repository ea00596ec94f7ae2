/*
 * Stand-in for a CameraX internal that only a branch of app.dispatch3.MultiCallback names; nothing in the app
 * creates one. The next step of a chain: it hands on the value it gets.
 */
package app.functions;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public class BoundFunction {
    public final Object owner;
    public final int kind;

    public BoundFunction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public ListenableFuture apply(final Object value) {
        return CallbackToFutureAdapter.getFuture(completer -> completer.set(value));
    }
}
