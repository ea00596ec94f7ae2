package app.collections;

/**
 * Stand-in for a library internal that only a branch of MultiPurposeHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class Lists {
    /** The element n places from the end: 1 is the last one. */
    public static Object getFromEnd(java.util.List list, int n) {
        return list.get(list.size() - n);
    }
}
