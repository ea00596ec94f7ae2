package comparators;

import java.util.Comparator;

import kotlin.Pair;

/**
 * Orders (picture size, megapixels) pairs for the resolution choices of the document scanner
 * (ActionRunnable case 18): kind 14 sorts every size, kind 15 the one size kept per megapixel
 * count; both put the most megapixels first.
 */
public final class ComparatorAdapter implements Comparator<Object> {
    public final int kind;

    public ComparatorAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        int megapixelsA = ((Number) ((Pair) a).getSecond()).intValue();
        int megapixelsB = ((Number) ((Pair) b).getSecond()).intValue();
        return Integer.compare(megapixelsB, megapixelsA);
    }
}
