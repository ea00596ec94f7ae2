package oc;

/**
 * Stand-in for a library internal that only a dead branch of app.imageutil.MediaUtils names (code
 * of a library that the decompiler folded into that class); nothing in the app creates it. Only the
 * members that branch touches.
 */
public class g_2 {
    private final StringBuilder text = new StringBuilder();

    public g_2 m0(int b) {
        text.append((char) b);
        return this;
    }

    public g_2 o0(long value) {
        text.append(Long.toHexString(value));
        return this;
    }

    public String V() {
        return text.toString();
    }
}
