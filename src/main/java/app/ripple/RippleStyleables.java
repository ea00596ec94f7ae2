/*
 * Holds twelve attribute ids, in ascending order, as one shared int array for ripple styling.
 */
package app.ripple;

public abstract class RippleStyleables {
    public static final int[] RIPPLE_ATTRS = {2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906,
            2130969907, 2130969908, 2130969909, 2130969910, 2130969911};
}
