package brush;

import android.graphics.Bitmap;

/**
 * Stand-in for the drawing library's bitmap brush (RasmView): the stamp that a textured brush
 * draws with. The stand-in view draws its strokes as lines and keeps the bitmap for callers.
 */
public class BitmapBrush {
    public final Bitmap bitmap;

    public BitmapBrush(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
