/*
 * Stand-in for a library internal that only a branch of app.network.MultiDispatcher names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** A future chain step; completer is set once. */
public class FutureState {
    public CallbackToFutureAdapter.Completer completer;
}
