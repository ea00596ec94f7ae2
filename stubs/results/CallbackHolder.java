/*
 * Stand-in for an androidx.activity internal (ActivityResultRegistry's private state, which the decompiler
 * folded into app.dispatch2.CallbackRunner); nothing in the app creates it.
 */
package results;

/** A registered result callback. */
public class CallbackHolder<T> {
    public ResultListener<T> callback;
}
