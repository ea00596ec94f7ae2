package brushes;

/**
 * The brushes of the draw screen, in the order that ComponentDispatcher.createBrush and
 * DrawSignActivity.setBrush give their configs and icons: ordinals 0 to 4 draw, 5 and 6 erase.
 */
public enum BrushType {
    Pencil, Pen, Calligraphy, Marker, AirBrush, HardEraser, SoftEraser;

    /** The square nib that the calligraphy config sets as its brush. */
    public static final Object SHAPE = "square";
}
