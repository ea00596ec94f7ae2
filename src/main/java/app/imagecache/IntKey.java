package app.imagecache;

/** Metadata that carries an int value. */
public final class IntKey extends M5.a_2 {
    public final int value;

    /**
     * Stores the value as given.
     */
    public IntKey(int i) {
        this.value = i;
    }

}
