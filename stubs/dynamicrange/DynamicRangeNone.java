/*
 * Stand-in for a library internal that only a branch of app.network.MultiDispatcher names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package dynamicrange;

import app.network.MultiDispatcher;

/** Only standard dynamic range is supported. */
public final class DynamicRangeNone {
    public static final MultiDispatcher INSTANCE = new MultiDispatcher(null, 8);

    private DynamicRangeNone() {
    }
}
