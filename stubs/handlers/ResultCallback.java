/*
 * Stand-in for a library internal that only a branch of app.dispatch2.CallbackRunner names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package handlers;

/** Told a position. */
public interface ResultCallback {
    void onResult(int position);
}
