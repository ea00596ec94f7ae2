/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. Play Core's split-compat receiver registry.
 */
package n7;

import android.content.Context;

public class p_2 {
    private static o7.s_2 state;

    public static synchronized o7.s_2 c(Context context) {
        if (state == null) {
            state = new o7.s_2();
        }
        return state;
    }
}
