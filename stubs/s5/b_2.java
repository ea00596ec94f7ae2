/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only a branch of
 * app.dispatch.TaggedCallback names; nothing in the app creates it.
 */
package s5;

import java.util.HashMap;
import java.util.Map;

/** The on-device model's weights by name; m maps stored names to the model's names. */
public class b_2 {
    public static final HashMap m = new HashMap();
    public final Map a;

    public b_2(Map weights) {
        this.a = weights;
    }
}
