package app.json;

/**
 * Stand-in for a library internal that only a branch of MultiPurposeHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class JsonEscapes {
    /** The JSON escape of each ASCII character, or null where none is needed. */
    public static final String[] replacements = new String[128];

    static {
        for (int c = 0; c < 0x20; c++) {
            replacements[c] = String.format("\\u%04x", c);
        }
        replacements['"'] = "\\\"";
        replacements['\\'] = "\\\\";
        replacements['\t'] = "\\t";
        replacements['\b'] = "\\b";
        replacements['\n'] = "\\n";
        replacements['\r'] = "\\r";
        replacements['\f'] = "\\f";
    }
}
