/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package app.collect;

import java.util.ArrayList;
import java.util.Arrays;

/** The billing library's immutable list of flow requests. */
public final class RequestList extends ArrayList<Object> {
    public RequestList(Object[] items) {
        super(Arrays.asList(items));
    }
}
