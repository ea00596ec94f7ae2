/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * app.protect.ui.SdkInitializer names; nothing in the app creates one. String joining.
 */
package lang;

public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String a, Object b) {
        return a + b;
    }
}
