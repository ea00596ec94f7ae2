/*
 * Stand-in for androidx.navigation's NavGraph (not served): destinations by id, one of them the start.
 */
package navigation;

import java.util.LinkedHashMap;
import java.util.Map;

public class DestinationGraph extends Destination {
    public static final int DEFAULT_FLAGS = 0;

    public final Map<Integer, Destination> nodes = new LinkedHashMap<>();
    public int startDestinationId;

    public DestinationGraph(int id) {
        super(id);
    }

    public void addDestination(Destination destination) {
        destination.parent = this;
        nodes.put(destination.id, destination);
    }

    /** The destination with this id, looked for here and, when searchParents, in the graphs above. */
    public Destination findNode(int id, boolean searchParents) {
        Destination node = nodes.get(id);
        if (node != null) {
            return node;
        }
        return searchParents && parent != null ? parent.findNode(id, true) : null;
    }
}
