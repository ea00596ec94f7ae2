package A8;

/**
 * Stand-in for a library internal that only a branch of ComponentDispatcher names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class h_2 implements Runnable {
    public void run() { }
    public h_2(Object p0, int p1) { }
}
