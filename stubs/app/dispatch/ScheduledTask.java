/*
 * Stand-in for a library internal that only a branch of app.dispatch.TaggedCallback names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package app.dispatch;

/** A task whose future is told when the work it waits on completes. */
public class ScheduledTask {
    public final Signal future = new Signal();

    public static final class Signal {
        public boolean done;

        public void T() {
            done = true;
        }
    }
}
