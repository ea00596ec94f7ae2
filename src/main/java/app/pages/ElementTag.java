package app.pages;

import android.graphics.RectF;

/**
 * One element placed on a fill-and-sign page (the tag of its view): its kind (1 is text), where it
 * sits on the page in page points, its colour and what it shows (a Bitmap, or the text).
 */
public final class ElementTag {
    public int type;
    public RectF rect;
    public int color;
    public BitmapPageSource source;

    public ElementTag(int type, RectF rect, int color, BitmapPageSource source) {
        this.type = type;
        this.rect = rect;
        this.color = color;
        this.source = source;
    }
}
