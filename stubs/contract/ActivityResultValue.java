/*
 * Stand-in for an androidx.activity internal (ActivityResultRegistry's private state, which the decompiler
 * folded into app.dispatch2.CallbackRunner); nothing in the app creates it.
 */
package contract;

/** A result that is already there when the request is made. */
public class ActivityResultValue<T> {
    public final T value;

    public ActivityResultValue(T value) {
        this.value = value;
    }
}
