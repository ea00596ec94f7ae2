package cursors;

/**
 * A value with the column index to read from it (app.helpers.AppUtils.getDisplayName keeps a
 * cursor and its display-name column here).
 */
public final class IndexedHolder {
    public final Object value;
    public final int index;

    public IndexedHolder(Object value, int index) {
        this.value = value;
        this.index = index;
    }
}
