/*
 * Glide bitmap transformation that redraws a bitmap onto a same-sized transparent pooled bitmap
 * with its corners rounded at a fixed radius of 16 pixels. transform converts the input to a
 * config a BitmapShader can read, paints a rounded rectangle filled with it under Glide's drawing
 * lock, and returns any temporary copy to the pool. updateDiskCacheKey, equals and hashCode depend
 * only on the radius, so Glide treats every instance as the same transformation.
 */
package app.transform2;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;
import app.storage.AppDatabaseProvider;
import app.io.TextTable;

public final class RoundedCorners extends BitmapTransformation {

    /**
     * Fixed identifier bytes, written first into the disk cache key.
     */
    public static final byte[] ID = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(Key.CHARSET);
    public final int radius = 16;

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        digest.update(ID);
        // Appends the radius as four big-endian bytes, so 16 gives 00 00 00 10 and a different
        // radius would give a different cache key.
        digest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }

    /**
     * outWidth and outHeight are not used; the result always has the width and height of the input
     * bitmap.
     */
    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        Paint paint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);

        AppDatabaseProvider.checkArgument(radius > 0, "roundingRadius must be greater than 0.");

        // RGBA_F16 input keeps that config on API 26 and above; any other input gives an ARGB_8888
        // result.
        boolean isFloatConfig = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && Bitmap.Config.RGBA_F16.equals(toTransform.getConfig());

        Bitmap.Config resultConfig = isFloatConfig ? Bitmap.Config.RGBA_F16 : Bitmap.Config.ARGB_8888;

        Bitmap workingBitmap;

        // STEP 1 → Convert to ARGB_8888 safely
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && Bitmap.Config.RGBA_F16.equals(toTransform.getConfig())) {

            workingBitmap = toTransform;

        } else if (Bitmap.Config.ARGB_8888.equals(toTransform.getConfig())) {

            workingBitmap = toTransform;

        } else {

            // Inputs in other configs are drawn into a pooled ARGB_8888 bitmap of the same size,
            // and that copy is handed back to the pool at the end.
            workingBitmap = pool.get(
                    toTransform.getWidth(),
                    toTransform.getHeight(),
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(workingBitmap);
            canvas.drawBitmap(toTransform, 0, 0, null);
        }

        // STEP 2 → Create clean result bitmap
        Bitmap result = pool.get(
                workingBitmap.getWidth(),
                workingBitmap.getHeight(),
                resultConfig);

        // The corners end up transparent, so the result must report alpha even when the source had
        // none.
        result.setHasAlpha(true);

        // STEP 3 → Apply rounded shader
        BitmapShader shader = new BitmapShader(
                workingBitmap,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);

        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setShader(shader);

        // The rounded rectangle spans the whole result. For a 100 by 60 bitmap, each corner
        // becomes a 16-pixel quarter arc and every other pixel is copied from the source.
        RectF rect = new RectF(0f, 0f, result.getWidth(), result.getHeight());
        Lock lock = TransformationUtils.getBitmapDrawableLock();
        // Drawing happens while holding Glide's shared bitmap drawing lock, which the finally
        // block releases even if drawing throws.
        lock.lock();

        try {
            // Clearing to transparent before drawing makes the pixels outside the rounded
            // rectangle transparent, whatever the pooled bitmap held before.
            Canvas canvas = new Canvas(result);

            // Clear transparent background
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            // Draw rounded rectangle
            canvas.drawRoundRect(rect, radius, radius, borderPaint);

            // Detaches the canvas from the result before the bitmap is returned.
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }

        // STEP 4 → Recycle temp bitmap
        if (!workingBitmap.equals(toTransform)) {
            // Only the temporary copy goes back to the pool; the caller's input is never put
            // there, because Bitmap keeps Object.equals, so the check is identity.
            pool.put(workingBitmap);
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal whenever their radius matches, which, with the fixed 16, holds
        // for any two instances.
        if (o instanceof RoundedCorners) {
            RoundedCorners other = (RoundedCorners) o;
            return radius == other.radius;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines a fixed constant with the radius, so equal instances get equal hash codes,
        // consistent with equals for Glide's cache lookups.
        return Util.hashCode(-569625254, Util.hashCode(radius, 17));
    }
}
