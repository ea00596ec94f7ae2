package imaging;

import android.graphics.Bitmap;

/** Bitmap helpers of the screens that place and keep images. */
public final class PdfRenderer2 {
    private PdfRenderer2() {
    }

    /** A mutable copy of the bitmap, so that recycling one leaves the other drawable. */
    public static Bitmap copyBitmap(Bitmap bitmap) {
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        return bitmap.copy(config, true);
    }
}
