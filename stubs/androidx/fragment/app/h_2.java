/*
 * Stand-in for an internal of androidx.fragment (its special-effects controller) that R.DispatchRunnable
 * names for the library's own lambdas; the real one is not public.
 * The transition info of an operation.
 */
package androidx.fragment.app;

public class h_2 extends g_2 {
}
