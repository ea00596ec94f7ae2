package y7;

/**
 * Stand-in for a library internal that only a branch of ComponentDispatcher names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class e_2 {
    public Object d;
    public Object e;

    /** Told that a focus gesture at the point ended (success or not). */
    public void g(N8.a_2 gesture, boolean success, android.graphics.PointF point) {
    }
}
