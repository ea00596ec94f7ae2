/*
 * Stand-in for an internal of androidx.fragment (its special-effects controller) that the shared
 * app.callbacks.DispatchRunnable names for the library's own lambdas; the real one is not public.
 * The animation info of an operation: a() tells its operation that the effect is done.
 */
package androidx.fragment.app;

public class f_2 {
    public t0_2 operation;

    public void a() {
        if (operation != null) {
            operation.completed = true;
        }
    }
}
