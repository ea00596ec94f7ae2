package text;

import kotlin.text.StringsKt;

/** Kotlin's string helpers in the forms the file-name code calls them. */
public final class StringUtils {
    private StringUtils() {
    }

    /** lastIndexOf(s, c, 0, 6): the last index of c in s, -1 when there is none. */
    public static int lastIndexOf(String text, char c, int startIndex, int flags) {
        return text.lastIndexOf(c);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean equals(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
