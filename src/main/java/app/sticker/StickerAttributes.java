/*
 * Holds a fixed table of five attribute resource ids, kept in this order.
 */
package app.sticker;

public abstract class StickerAttributes {

    // Attribute resource ids
    public static final int[] attributeIds = new int[]{
            2130968787,
            2130968788,
            2130968813,
            2130970218,
            2130970222
    };
}
