package app.filters;

import android.graphics.Bitmap;

import imaging.ImageUtils;

/**
 * The page filters behind the scan pager's filter buttons, by type code: 5 Sharp Black,
 * 6 Magic Color 1, 8 Magic Color 2. Each returns a new bitmap.
 */
public final class ImageFilters {
    private ImageFilters() {
    }

    public static Bitmap applyFilterFive(Bitmap source) {
        return ImageUtils.sharpBlack(source);
    }

    public static Bitmap applyFilterSix(Bitmap source) {
        return ImageUtils.magicColor(source);
    }

    public static Bitmap applyFilterEight(Bitmap source) {
        return ImageUtils.magicColor(source);
    }
}
