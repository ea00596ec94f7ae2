/*
 * Static table filled once at class load. It maps positions 0, 4, 6, 1, 2, 3 and 7 to 1 through 7
 * in that order, and positions 5, 8 and any beyond stay 0.
 */
package app.scan2;

import app.callbacks.ActionFlags;

public abstract class ToolTypeMap {
    public static final int[] ordinals;

    static {
        // Needs at least 8 slots, or the store at 7 throws and class loading fails.
        int[] map = new int[ActionFlags.ordinals(9).length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[4] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            map[6] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            map[1] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            map[2] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            map[3] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            map[7] = 7;
        } catch (NoSuchFieldError e7) {
        }
        ordinals = map;
    }
}
