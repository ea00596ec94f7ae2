/*
 * Stand-in for an internal of Google's event transport (datatransport, not served) that only a branch of
 * com.applovin.exoplayer2.e.h.j_2 names.
 * The stored priority number to its Priority (the number is the enum order).
 */
package priority;

import transport.api.Priority;

public final class PriorityMapping {
    private PriorityMapping() {
    }

    public static Priority valueOf(int value) {
        Priority[] priorities = Priority.values();
        if (value < 0 || value >= priorities.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priorities[value];
    }
}
