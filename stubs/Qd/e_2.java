package Qd;

/**
 * Stand-in for a library internal that only a dead branch of app.imageutil.MediaUtils names (code
 * of a library that the decompiler folded into that class); nothing in the app creates it. Only the
 * members that branch touches.
 */
public abstract class e_2 {
    public b_2 a;
    public int b;
    public int[] c;

    public abstract int d(int degree);
}
