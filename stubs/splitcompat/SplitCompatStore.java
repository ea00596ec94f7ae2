/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from) that only
 * a branch of app.listeners2.ActionRunnable names; nothing in the app creates one. Play Core's split-compat storage: forgets splits that are installed for real.
 */
package splitcompat;

import java.util.HashSet;
import java.util.Set;

public class SplitCompatStore {
    public final Set<String> stored = new HashSet<>();

    public void removeInstalled(Set<String> installed) {
        stored.removeAll(installed);
    }
}
