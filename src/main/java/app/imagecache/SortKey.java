package app.imagecache;

/** Metadata that carries a comparable value. */
public final class SortKey extends M5.a_2 {
    public final Comparable key;

    /**
     * Stores the value as given; there is no null check.
     */
    public SortKey(Comparable comparable) {
        this.key = comparable;
    }
}
