package cropping;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Fits what the signature field shows into the box it takes on screen: the bitmap drawn at the
 * box's size, the image that the page then holds.
 */
public final class BitmapCropper {
    public Bitmap crop(Bitmap bitmap, Rect box) {
        if (bitmap == null || bitmap.isRecycled() || box.width() <= 0 || box.height() <= 0) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, box.width(), box.height(), true);
    }
}
