package app.imagecache;

import android.graphics.Paint;

public abstract class DrawingDefaults {
    /** Paint with anti-aliasing and bitmap filtering enabled. */
    public static final Paint defaultPaint;

    static {
        // 3 is ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG.
        Paint paint = new Paint(3);
        defaultPaint = paint;
    }
}
