/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only a branch of
 * app.dispatch.TaggedCallback names; nothing in the app creates it.
 */
package W1;

import java.util.HashMap;
import java.util.Map;

/** Keeps one callback per rule key for a rules file. */
public final class e_2 {
    public static final Map RULES = new HashMap();

    private e_2() {
    }

    public static void r(Object rulesFile, String key, Object callback) {
        RULES.put(key, callback);
    }
}
