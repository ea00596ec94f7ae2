/*
 * Stand-in for the settings of a watermark-stamping library (a "rubber stamp" config; the library
 * is not served): what app.fonts.WindowsFontScanner draws onto the base bitmap. The screens fill
 * it under their own field names (watermarking.WatermarkOptions, overlay.WatermarkOptions), which
 * prepare() copies onto these.
 */
package app.watermark;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import app.watermark.model.ColorSelection;

public class WatermarkOptions {
    public Bitmap baseBitmap;
    public String text;
    public int textSize = 40;
    public int textColor = 0xFF000000;
    public int textStyle;
    public Typeface typeface;
    /** Colour behind the text (0: none). */
    public int backgroundColor;
    public ColorSelection position;
    public Bitmap image;
    /** 0 (clear) to 255 (opaque). */
    public int alpha = 255;
    public float rotation;
    public int offsetX;
    public int offsetY;
    public int shadowColor = -1;
    public float shadowDx;
    public float shadowDy;
    public float shadowRadius;
    /** Gaps between the marks of a TILE position. */
    public int spacingX;
    public int spacingY;

    private boolean prepared;

    /** Copies the screen's own fields onto the ones the renderer reads. */
    protected void prepare() {
    }

    /** prepare(), once for these settings. */
    public final void ready() {
        if (!prepared) {
            prepared = true;
            prepare();
        }
    }
}
