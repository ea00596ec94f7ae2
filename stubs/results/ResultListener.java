/*
 * Stand-in for an androidx.activity internal (ActivityResultRegistry's private state, which the decompiler
 * folded into app.dispatch2.CallbackRunner); nothing in the app creates it.
 */
package results;

/** Takes one result. */
public interface ResultListener<T> {
    void onResult(T result);
}
