package format;

/** String joins that messages, file names and SQL selections are built with. */
public final class Formatter2 {
    private Formatter2() {
    }

    public static String format(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String appendLong(String prefix, long value) {
        return prefix + value;
    }

    /** The parts one after another, as string concatenation gives them. */
    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static void appendAll(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
    }

    /** The character at the given distance from the end: 1 is the last one. */
    public static char charFromEnd(String text, int fromEnd) {
        return text.charAt(text.length() - fromEnd);
    }
}
