package app.sticker;

import android.graphics.drawable.GradientDrawable;

/**
 * Colors are plain fields; setting them does not by itself change what is drawn.
 */
public final class ShapeStickerDrawable extends GradientDrawable {
    public int fillColor;
    public int strokeColor;
    /** The size the sticker's background is drawn at. */
    public int width, height;
}
