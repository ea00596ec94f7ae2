package app.util;

/**
 * Copies of key material, so that a holder keeps arrays nobody else can change.
 */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    /** A deep copy: a new outer array holding a copy of each inner array (null stays null). */
    public static byte[][] copyOf(byte[][] arrays) {
        if (arrays == null) {
            return null;
        }
        byte[][] copy = new byte[arrays.length][];
        for (int i = 0; i < arrays.length; i++) {
            copy[i] = arrays[i] == null ? null : arrays[i].clone();
        }
        return copy;
    }
}
