package collections;

import kotlin.collections.CollectionsKt;

/** Kotlin's joinToString as the split screen calls it (the last argument is Kotlin's default mask). */
public final class ListUtils {
    private ListUtils() {
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, CharSequence truncated, int mask) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, truncated == null ? "..." : truncated, null);
    }
}
