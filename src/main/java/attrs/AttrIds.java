/*
 * Exposes one static array of thirteen ints, read by position.
 */
package attrs;

/**
 * Styleable attribute resource ids.
 */
public abstract class AttrIds {

    public static final int[] ids = {16843071, 16843072, 2130968895, 2130968896, 2130968897, 2130968899, 2130968900,
            2130968901, 2130969102, 2130969103, 2130969105, 2130969106, 2130969108};
}
