/*
 * Stand-in for an internal of androidx.fragment (its special-effects controller) that the shared
 * app.callbacks.DispatchRunnable names for the library's own lambdas; the real one is not public.
 * The controller of a container's effects.
 */
package androidx.fragment.app;

import android.view.ViewGroup;

public class k_2 {
    public ViewGroup a;

    /** Applies an operation's container change: marks it done. */
    public static void a(t0_2 operation) {
        operation.completed = true;
    }
}
