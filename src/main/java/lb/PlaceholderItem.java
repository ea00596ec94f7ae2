package lb;

/**
 * The marker that the filter screen keeps in its pending list while no filter run is going on
 * (ApplyFilterActivity.placeholderItem); kind tells markers apart.
 */
public final class PlaceholderItem {
    public final int kind;

    public PlaceholderItem(int kind) {
        this.kind = kind;
    }
}
