package drawtools;

/**
 * What a colour picked on the drawing screen changes: the pen or the background.
 */
public enum ColorTarget {
    PenColor,
    BackgroundColor
}
