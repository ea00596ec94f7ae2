package app.util;

/**
 * The app's name and string builders: timestamped file names ("1700000000000.jpg") and the
 * StringBuilder tails that several classes share.
 */
public final class FileNameFactory {
    private FileNameFactory() {
    }

    /** The time in milliseconds followed by suffix, e.g. 1700000000000 and "1.jpg" give "17000000000001.jpg". */
    public static String create(long millis, String suffix) {
        return millis + suffix;
    }

    public static String makeName(long millis, String suffix) {
        return create(millis, suffix);
    }

    public static String generateName(long millis, String suffix) {
        return create(millis, suffix);
    }

    public static String buildName(long millis, String suffix) {
        return create(millis, suffix);
    }

    public static String build(long millis, String suffix) {
        return create(millis, suffix);
    }

    public static String withSuffix(long value, String suffix) {
        return value + suffix;
    }

    /** Appends first and second to builder and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    public static String build(StringBuilder builder, Object first, Object second) {
        return appendAndBuild(builder, first, second);
    }

    public static String concat(StringBuilder builder, Object first, Object second) {
        return appendAndBuild(builder, first, second);
    }

    public static String appendPair(StringBuilder builder, Object first, Object second) {
        return appendAndBuild(builder, first, second);
    }

    /** A builder holding prefix, value and infix, for the caller to finish. */
    public static StringBuilder newBuilder(String prefix, long value, String infix) {
        return new StringBuilder(prefix).append(value).append(infix);
    }

    /** The preference key of a tool's colour. */
    public static String nameOf(int toolType) {
        return String.valueOf(toolType);
    }

    public static String adTypeName(int adType) {
        return String.valueOf(adType);
    }
}
