/*
 * Callback for clearing a shown image, or for showing a bitmap together with a StampType.
 */
package signature.view;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void clear();

    void showBitmap(Bitmap bitmap, StampType stampType);
}
