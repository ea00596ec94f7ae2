package logging;

/**
 * Stand-in for a library internal that only a branch of DependencyDao, TaggedHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class Logger {
    public static void debug(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
