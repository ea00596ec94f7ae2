package app.callbacks;

/**
 * Helpers for the int-coded enums that the code passes around: a value is its constant's ordinal
 * plus one, and 0 stands for none. Also the string builders that end a toString.
 */
public final class ActionFlags {
    private ActionFlags() {
    }

    /** The ordinal of an int-coded constant; 0 (none) throws like a null enum would. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    public static int ordinalOf(int value) {
        return ordinal(value);
    }

    public static int classify(int value) {
        return ordinal(value);
    }

    public static int toCode(int value) {
        return ordinal(value);
    }

    public static int hash(int value) {
        return ordinal(value);
    }

    public static boolean matches(int a, int b) {
        return a == b;
    }

    public static boolean isSameType(int a, int b) {
        return a == b;
    }

    /** The codes of all n constants: 1..n. */
    public static int[] ordinals(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    public static String appendTail(StringBuilder sb, Object value, String tail) {
        return appendAndBuild(sb, value, tail);
    }

    public static String wrap(String head, Object value, String tail) {
        return head + value + tail;
    }
}
