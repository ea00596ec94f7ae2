/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. Play Core's split-compat installer: its storage, which can be cleaned up.
 */
package m7;

import java.util.concurrent.atomic.AtomicReference;

public class a_2 {
    public static final AtomicReference<a_2> e = new AtomicReference<>();
    public final Storage a = new Storage();

    public static class Storage {
        /** Removes the unpacked splits: there are none without Play. */
        public void c() {
        }
    }
}
