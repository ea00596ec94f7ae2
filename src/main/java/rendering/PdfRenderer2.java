package rendering;

import android.graphics.Bitmap;

/** Bitmap preparation of the watermark screen. */
public final class PdfRenderer2 {
    private PdfRenderer2() {
    }

    /**
     * A picked stamp as the screen tints it: an editable ARGB_8888 copy, so its pixels and alpha can
     * be read and rewritten whatever the source's format.
     */
    public static Bitmap prepareStamp(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
