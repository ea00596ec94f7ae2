package v0;

/**
 * Stand-in for a library internal that only a branch of ComponentDispatcher names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class g0_2 {
    public static final java.util.WeakHashMap a = new java.util.WeakHashMap();
}
