package app.pages;

import android.graphics.RectF;

/**
 * One element placed on a fill-and-sign page (the tag of its view): its kind (1 is text), where it
 * sits on the page in page points and its colour; a picture element shows source (a Bitmap), a
 * text element shows content (its text).
 */
public final class ElementTag {
    public int type;
    public RectF rect;
    public int color;
    public BitmapPageSource source;
    public BitmapPageSource content;
    /** The text's size in page points (0: as high as rect). */
    public float textSize;
}
