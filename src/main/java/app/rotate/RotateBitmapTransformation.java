/*
 * Glide bitmap transformation that returns a copy of the image rotated by a fixed number of
 * degrees.
 */
package app.rotate;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.security.MessageDigest;

/** Bitmap rotation implementation. */
public final class RotateBitmapTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    public final float angle;

    /**
     * @param angle angle in degrees by which the image should be rotated
     */
    public RotateBitmapTransformation(float angle) {
        this.angle = angle;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The angle is part of the cache key, so the same image rotated by 90 and by 180 is cached
        // under different keys ("rotate90.0" and "rotate180.0").
        messageDigest.update(("rotate" + this.angle).getBytes());
    }

    @Override
    public final Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The whole source bitmap is redrawn through the matrix with filtering, and outWidth and
        // outHeight are ignored, so a 90 degree turn of a 400x300 image yields 300x400.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }
}
