package app.pages;

/**
 * What an element placed on a fill-and-sign page shows: a Bitmap (signature, stamp, image, check
 * mark) or the text of a text element.
 */
public final class BitmapPageSource {
    public final Object value;

    public BitmapPageSource(Object value) {
        this.value = value;
    }
}
