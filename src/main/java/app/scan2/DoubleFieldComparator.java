/*
 * Sorts OpenCV Point objects by one coordinate, for any sort that takes a Comparator. compare
 * casts both arguments to Point, so other element types throw ClassCastException, and every key is
 * routed through compareValues.
 */
package app.scan2;

import org.opencv.core.Point;

import java.util.Comparator;

/**
 * Key 0 orders Point by y ascending and any other key by x. Double.compare sorts NaN last and
 * -0.0 before 0.0.
 */
public final class DoubleFieldComparator implements Comparator {
    public final int key;

    public DoubleFieldComparator(int i) {
        this.key = i;
    }

    /**
     * Example: with key 0, (5, 2) sorts before (1, 3) because 2 < 3; with key 1 the order flips
     * because 1 < 5.
     */
    public final int compareValues(Point center, Point center2) {
        switch (this.key) {
            case 0:
                return Double.compare(center.y, center2.y);
            case 1:
                return Double.compare(center.x, center2.x);
            default:
                return Double.compare(center.x, center2.x);
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.key) {
            case 0:
                return compareValues((Point) obj, (Point) obj2);
            case 1:
                return compareValues((Point) obj, (Point) obj2);
            default:
                return compareValues((Point) obj, (Point) obj2);
        }
    }
}
