/*
 * Stand-in for an internal of androidx.fragment (its special-effects controller) that the shared
 * app.callbacks.DispatchRunnable names for the library's own lambdas; the real one is not public.
 * One pending container operation.
 */
package androidx.fragment.app;

public class t0_2 {
    public boolean completed;

    /** Marks the pending operation done (app.callbacks.CallbackAdapter). */
    public void a() {
        completed = true;
    }
}
