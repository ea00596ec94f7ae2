/*
 * Single shared instance holding an immutable empty set and an insertion-ordered map named cache.
 */
package app.registry;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.Collections;

public final class RegistryHolder {
    public static final RegistryHolder instance = new RegistryHolder();

    public final Set emptySet = Collections.emptySet();
    public final LinkedHashMap cache = new LinkedHashMap();
}
