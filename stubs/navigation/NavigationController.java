/*
 * Stand-in for androidx.navigation's NavController (not served) as the bottom-bar listener in
 * app.imagetopdf.ui.FontMetricsCodec drives it: a graph, the current destination, navigate by id.
 */
package navigation;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayDeque;

public class NavigationController {
    public final Context context;
    public final DestinationGraph graph;
    private final ArrayDeque<Destination> backStack = new ArrayDeque<>();

    public NavigationController(Context context, DestinationGraph graph) {
        this.context = context;
        this.graph = graph;
        Destination start = graph.findNode(graph.startDestinationId, false);
        if (start != null) {
            backStack.push(start);
        }
    }

    public DestinationGraph getGraph() {
        return graph;
    }

    public Destination getCurrentDestination() {
        return backStack.peek();
    }

    /** Pops up to options.popUpTo (inclusive when asked), then goes to the destination. */
    public void navigate(int id, Bundle args, NavigationOptions options) {
        // args, the animations and the state flags are ignored here, unlike androidx.navigation.
        Destination current = getCurrentDestination();
        Destination target = (current != null && current.parent != null ? current.parent : graph).findNode(id, true);
        if (target == null) {
            throw new IllegalArgumentException("Navigation action/destination " + id + " cannot be found from the current destination " + current);
        }
        if (options != null && options.popUpTo != -1) {
            // When popUpTo is not on the stack, this loop empties it, unlike androidx.navigation,
            // which then pops nothing.
            while (!backStack.isEmpty() && backStack.peek().id != options.popUpTo) {
                backStack.pop();
            }
            if (options.popUpToInclusive && !backStack.isEmpty()) {
                backStack.pop();
            }
        }
        if (options != null && options.launchSingleTop && !backStack.isEmpty() && backStack.peek().id == id) {
            return;
        }
        backStack.push(target);
    }
}
