package Qd;

/**
 * Stand-in for a library internal that only a dead branch of app.imageutil.MediaUtils names (code
 * of a library that the decompiler folded into that class); nothing in the app creates it. Only the
 * members that branch touches.
 */
public abstract class b_2 {
    public int a;
    public int b;

    public abstract int a(int value);
}
