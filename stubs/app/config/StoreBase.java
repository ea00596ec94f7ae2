package app.config;

/**
 * Stand-in for a library internal that only a branch of TypedDelegate names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class StoreBase {
    public static Object wrap(app.config.Store p0) { return null; }
    public Object get(app.config.Key p0) { return null; }
}
