package colors;

import android.content.Context;
import android.util.Log;

import com.google.android.material.color.MaterialColors;

import java.io.File;

/**
 * Small shared helpers: the theme colours that screens give their bars (picked by a 1-based
 * index), hash folding for hashCode methods, string builders, file checks, log lines and the
 * names of int-coded constants.
 */
public final class ColorUtils {
    /** Theme attributes by index: 1 primary variant, 2 surface, 3 window background, 4 primary. */
    private static final int[] THEME_ATTRS = {
            com.google.android.material.R.attr.colorPrimaryVariant,
            com.google.android.material.R.attr.colorSurface,
            android.R.attr.colorBackground,
            androidx.appcompat.R.attr.colorPrimary,
    };
    private static final int[] FALLBACK_COLORS = {0xFF3700B3, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF6200EE};

    /** Barcode format names in the order of their 1-based codes. */
    private static final String[] BARCODE_FORMATS = {"AZTEC", "CODABAR", "CODE_39", "CODE_93", "CODE_128",
            "DATA_MATRIX", "EAN_8", "EAN_13", "ITF", "MAXICODE", "PDF_417", "QR_CODE", "RSS_14", "RSS_EXPANDED",
            "UPC_A", "UPC_E", "UPC_EAN_EXTENSION"};

    private ColorUtils() {
    }

    public static int resolveColor(int index, Context context) {
        return MaterialColors.getColor(context, THEME_ATTRS[index - 1], FALLBACK_COLORS[index - 1]);
    }

    public static int getThemeColor(int index, Context context) {
        return resolveColor(index, context);
    }

    public static int getColor(int index, Context context) {
        return resolveColor(index, context);
    }

    public static int resolveThemeColor(int index, Context context) {
        return resolveColor(index, context);
    }

    public static int resolve(int index, Context context) {
        return resolveColor(index, context);
    }

    public static int getAttrColor(int index, Context context) {
        return resolveColor(index, context);
    }

    /** One step of a hashCode: (result + value's hash) * multiplier. */
    public static int combineHash(Object value, int result, int multiplier) {
        return (value.hashCode() + result) * multiplier;
    }

    public static int accumulateHash(Object value, int result, int multiplier) {
        return combineHash(value, result, multiplier);
    }

    public static int mixHash(Object value, int result, int multiplier) {
        return combineHash(value, result, multiplier);
    }

    public static int combine(Object value, int result, int multiplier) {
        return combineHash(value, result, multiplier);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static boolean exists(String path) {
        return fileExists(path);
    }

    public static boolean isBlank(String text) {
        return text.trim().isEmpty();
    }

    public static void logWithTag(String message, int value, String tag) {
        Log.d(tag, message + value);
    }

    public static void logValue(String message, int value, String tag) {
        logWithTag(message, value, tag);
    }

    /** The name of a 1-based barcode format code; "null" for 0. */
    public static String nameOf(int code) {
        return code == 0 ? "null" : BARCODE_FORMATS[code - 1];
    }

    /** The filter type that a stored "filterType" preference names (the same 1-based code). */
    public static int toFilterType(int preference) {
        return preference;
    }

    public static int filterFromType(int preference) {
        return toFilterType(preference);
    }

    /** The 0-based position of a filter type among the filter buttons. */
    public static int filterIndex(int filterType) {
        return filterType - 1;
    }
}
