package app.callbacks;

/**
 * Stand-in for a library internal that only a branch of TypedDelegate names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class RefreshCallback {
    public static RefreshCallback instance;
    public RefreshCallback(android.content.Context p0) { }
    public RefreshCallback(app.handlers.TypedDelegate p0, int p1) { }
    public Object optionsListener;
}
