package processing;

import android.graphics.Bitmap;

import imaging.ImageUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs the scan screen's callback filters and hands each result to the callback.
 */
public final class FilterProcessor {
    public final void applyBlackAndWhite(Bitmap bitmap, Function1<Bitmap, Unit> callback) {
        callback.invoke(ImageUtils.blackAndWhite(bitmap));
    }

    /** The stronger brightness step ("Brightness 2"). */
    public final void applyBrightness(Bitmap bitmap, Function1<Bitmap, Unit> callback) {
        callback.invoke(ImageUtils.brighten(bitmap, 80));
    }
}
