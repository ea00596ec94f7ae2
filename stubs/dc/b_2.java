package dc;

/**
 * Stand-in for a library internal that only a dead branch of app.imageutil.MediaUtils names (code
 * of a library that the decompiler folded into that class); nothing in the app creates it. Only the
 * members that branch touches.
 */
public final class b_2 {
    public static final byte[] a = "0123456789abcdef".getBytes();

    public static int q(char c) {
        return Character.digit(c, 16);
    }
}
