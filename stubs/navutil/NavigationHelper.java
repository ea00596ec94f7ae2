/*
 * Stand-in for androidx.navigation helpers (not served): a graph's start destination, and a
 * destination id as a name for log messages.
 */
package navutil;

import android.content.Context;
import android.content.res.Resources;

import navigation.Destination;
import navigation.DestinationGraph;

public final class NavigationHelper {
    private NavigationHelper() {
    }

    /** Follows nested graphs' start destinations down to a destination that is not a graph. */
    public static Destination findStartDestination(DestinationGraph graph) {
        Destination node = graph;
        while (node instanceof DestinationGraph) {
            DestinationGraph g = (DestinationGraph) node;
            Destination start = g.findNode(g.startDestinationId, false);
            if (start == null) {
                return g;
            }
            node = start;
        }
        return node;
    }

    /** The id's resource name, or the id itself when it names no resource. */
    public static String getDisplayName(int id, Context context) {
        if (id <= 0x00FFFFFF) {
            return String.valueOf(id);
        }
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
