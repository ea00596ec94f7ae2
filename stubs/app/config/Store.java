package app.config;

/**
 * Stand-in for a library internal that only a branch of TypedDelegate names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class Store extends app.config.StoreBase implements app.config.Reader {
    public static Object create() { return null; }
    public Object get(app.config.Key p0) { return null; }
    public void put(app.config.Key p0, Class p1) { }
    public void put(app.config.Key p0, String p1) { }
}
