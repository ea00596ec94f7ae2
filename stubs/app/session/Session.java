package app.session;

/**
 * Stand-in for a library internal that only a branch of TypedDelegate names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class Session {
    public java.util.concurrent.atomic.AtomicReference pendingId;
    public int getCurrentId() { return 0; }
    public void reload() { }
}
