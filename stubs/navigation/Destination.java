/*
 * Stand-in for androidx.navigation's NavDestination (not served) as the bottom-bar listener in
 * app.imagetopdf.ui.FontMetricsCodec reads it: an id and the graph it belongs to.
 */
package navigation;

public class Destination {
    public static final int DEFAULT_FLAGS = 0;

    public final int id;
    public DestinationGraph parent;

    public Destination(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(0x" + Integer.toHexString(id) + ")";
    }
}
