/*
 * Static lookup table, read through ordinals, filled once at class load. It maps positions 0 to 8
 * to the numbers 1 to 9 out of order, so position 5 gives 8 while positions 6 and 7 give 6 and 7.
 */
package app.scan2;

import app.callbacks.ActionFlags;

public abstract class FilterTypeMap {
    public static final int[] ordinals;

    static {
        // Needs at least 9 slots; a shorter array makes the store at 8 throw, and class loading
        // fails.
        int[] map = new int[ActionFlags.ordinals(9).length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            map[3] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            map[4] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            map[6] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            map[7] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            map[5] = 8;
        } catch (NoSuchFieldError e8) {
        }
        try {
            map[8] = 9;
        } catch (NoSuchFieldError e9) {
        }
        ordinals = map;
    }
}
