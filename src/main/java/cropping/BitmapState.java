package cropping;

import android.graphics.Bitmap;

/** The picture the ID card preview shows (null shows nothing). */
public final class BitmapState {
    public final Bitmap bitmap;

    public BitmapState(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
