/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. ASCII character tests.
 */
package text;

public final class CharUtils {
    private CharUtils() {
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }
}
