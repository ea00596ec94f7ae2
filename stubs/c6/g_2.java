/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only a branch of
 * app.dispatch.TaggedCallback names; nothing in the app creates it.
 */
package c6;

/** Runs a model task once its rules are ready. */
public class g_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public g_2(int kind, Object task, Object registry) {
        this.a = kind;
        this.b = task;
        this.c = registry;
    }

    @Override
    public void run() {
    }
}
