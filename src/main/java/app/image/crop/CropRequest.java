/*
 * Wraps the bitmap to be cropped in a final field; both constructor arguments must be non-null.
 */
package app.image.crop;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public final class CropRequest {
    public final Bitmap bitmap;

    public CropRequest(@NonNull Bitmap bitmap, @NonNull Rect fixedAspectRatioRect) {
        this.bitmap = bitmap;
        new Rect(fixedAspectRatioRect);
    }
}
