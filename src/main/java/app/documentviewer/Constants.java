/*
 * Holds a zero constant; the static block also discards one computed value.
 */
package app.documentviewer;

public abstract class Constants {
    public static final int NONE;

    static {
        NONE = 0;
        // Result is discarded.
        Float.intBitsToFloat(1);
    }
}
