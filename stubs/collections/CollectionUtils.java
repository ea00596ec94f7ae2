/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * app.protect.ui.SdkInitializer names; nothing in the app creates one. Sorting of a list; also the
 * size hint of Kotlin's collection builders that the split screen calls.
 */
package collections;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int sizeOf(Iterable iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    public static void sortWith(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
