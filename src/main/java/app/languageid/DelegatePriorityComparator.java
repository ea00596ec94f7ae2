/*
 * Comparator under which every pair compares equal, so a stable sort such as Collections.sort
 * leaves a list in its original order.
 */
package app.languageid;

import java.util.Comparator;

public final class DelegatePriorityComparator implements Comparator {
    public static final DelegatePriorityComparator INSTANCE = new DelegatePriorityComparator();

    @Override
    public final int compare(Object first, Object second) {
        // All delegate creators rank equally.
        return 0;
    }
}
