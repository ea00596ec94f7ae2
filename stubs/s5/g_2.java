/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only a branch of
 * app.dispatch.TaggedCallback names; nothing in the app creates it.
 */
package s5;

/** Reads model files. */
public final class g_2 {
    private g_2() {
    }
}
