package app.registry;

import java.util.LinkedHashMap;
import java.util.Set;

import nb.p_2;

public final class RegistryHolder {
    /**
     * Single shared instance. The map iterates in insertion order.
     */
    public static final RegistryHolder instance = new RegistryHolder();

    public final Set emptySet = p_2.c;
    public final LinkedHashMap cache = new LinkedHashMap();
}
