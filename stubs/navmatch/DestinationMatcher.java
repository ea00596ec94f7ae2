/*
 * Stand-in for NavigationUI.matchDestination (androidx.navigation, not served).
 */
package navmatch;

import navigation.Destination;

public final class DestinationMatcher {
    private DestinationMatcher() {
    }

    /** Whether the destination, or a graph it sits in, has this id. */
    public static boolean matches(Destination destination, int id) {
        for (Destination d = destination; d != null; d = d.parent) {
            if (d.id == id) {
                return true;
            }
        }
        return false;
    }
}
