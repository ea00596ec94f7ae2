package app.result;

import android.graphics.Bitmap;

/** A rendered bitmap handed from the background work to the screen. */
public final class BitmapResult {
    public final Bitmap bitmap;

    public BitmapResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
