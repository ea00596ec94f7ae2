/*
 * Holds six public constant int arrays of fixed values, each listed in ascending order.
 */
package app.dispatch4;

public abstract class StyleableAttrs {

    /**
     * Its one value is also the last entry of attrsExtended.
     */
    public static final int[] attrsSingle = new int[]{2130970437};
    public static final int[] attrsTriple = new int[]{2130969146, 2130969148, 2130969155};

    public static final int[] attrsLarge = new int[]{2130969134, 2130969135, 2130969380,
            2130969924, 2130969928, 2130969954, 2130969955, 2130970160,
            2130970574, 2130970575, 2130970576};

    public static final int[] attrsMedium = new int[]{2130969127, 2130969128, 2130969129, 2130969130,
            2130969131, 2130969132, 2130969133, 2130970060, 2130970062, 2130970308,
            2130970309};

    public static final int[] attrsExtended = new int[]{2130968630, 2130968788, 2130969120, 2130969306,
            2130969309, 2130969440, 2130969468, 2130970061,
            2130970178, 2130970283, 2130970419, 2130970435, 2130970437};

    /**
     * All three values also appear in attrsExtended, at its fifth, sixth and tenth positions.
     */
    public static final int[] attrsSmall = new int[]{2130969309, 2130969440, 2130970283};
}
