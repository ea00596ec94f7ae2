/*
 * Stand-in for a library internal that only a branch of app.dispatch2.CallbackRunner names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package concurrent;

import com.google.common.util.concurrent.ListenableFuture;

/** A future that listeners can wait on. */
public interface ObservableFuture<V> extends ListenableFuture<V> {
}
