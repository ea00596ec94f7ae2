package app.watermark.model;

/** Where a watermark sits on the page: one of nine places, or tiled over the whole page. */
public enum ColorSelection {
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    CENTER_LEFT,
    CENTER,
    CENTER_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT,
    TILE
}
