/*
 * Stand-in for an androidx.navigation internal (navigation is not served; see stubs/androidx/navigation)
 * that only a branch of app.datastore.CallbackHandler names; nothing in the app creates it.
 */
package navgraph;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/** A deep link's pattern: its path arguments, query parameters and fragment arguments. */
public class DeepLinkPattern {
    public final List<String> pathArgs = new ArrayList<>();
    public final Lazy<Map<String, QueryParam>> lazyQueryParams = LazyKt.lazyOf(new LinkedHashMap<>());
    public final Lazy<List<String>> lazyFragmentArgs = LazyKt.lazyOf(new ArrayList<>());

    /** One query parameter and the argument names it carries. */
    public static class QueryParam {
        public final List<String> arguments = new ArrayList<>();
    }
}
