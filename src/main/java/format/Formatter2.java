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

    // The option readers of a config that hands every lookup on to the option set it wraps
    // (common.OptionReader.getOptionSet()).
    public static java.util.Set getPriorities(common.OptionReader reader, common.OptionKey key) {
        return reader.getOptionSet().getPriorities(key);
    }

    public static Object getOptionOrDefault(common.OptionReader reader, common.OptionKey key, Object defaultValue) {
        return reader.getOptionSet().getOptionOrDefault(key, defaultValue);
    }

    public static Object getOptionWithPriority(common.OptionReader reader, common.OptionKey key, common.OptionPriority priority) {
        return reader.getOptionSet().getOptionWithPriority(key, priority);
    }

    public static Object getOption(common.OptionReader reader, common.OptionKey key) {
        return reader.getOptionSet().getOption(key);
    }

    public static java.util.Set listOptions(common.OptionReader reader) {
        return reader.getOptionSet().listOptions();
    }

    public static boolean hasOption(common.OptionReader reader, common.OptionKey key) {
        return reader.getOptionSet().hasOption(key);
    }

    public static common.OptionPriority getOptionPriority(common.OptionReader reader, common.OptionKey key) {
        return reader.getOptionSet().getOptionPriority(key);
    }

    public static void visitOptions(common.OptionReader reader, filter.OptionVisitor visitor) {
        reader.getOptionSet().visitOptions(visitor);
    }
}
