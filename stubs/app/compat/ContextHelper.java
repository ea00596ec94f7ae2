package app.compat;

/**
 * Stand-in for a library internal that only a branch of MultiPurposeHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class ContextHelper {
    public static void startActivity(android.content.Context p0, android.content.Intent p1, android.os.Bundle p2) { }
}
