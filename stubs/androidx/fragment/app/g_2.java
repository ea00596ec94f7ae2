/*
 * Stand-in for an internal of androidx.fragment (its special-effects controller) that R.DispatchRunnable
 * names for the library's own lambdas; the real one is not public.
 * The special-effect info of an operation: a() tells its operation that the effect is done.
 */
package androidx.fragment.app;

public class g_2 {
    public t0_2 operation;

    public void a() {
        if (operation != null) {
            operation.completed = true;
        }
    }
}
