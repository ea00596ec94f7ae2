package x4;

/**
 * Stand-in for a library internal that only a dead branch of app.imageutil.MediaUtils names (code
 * of a library that the decompiler folded into that class); nothing in the app creates it. Only the
 * members that branch touches.
 */
public final class f_2 {
    /** Carry-less multiplication of a and b reduced by the field's modulus. */
    public static int D(int a, int b, int modulus) {
        int result = 0;
        while (b != 0) {
            if ((b & 1) != 0) {
                result ^= a;
            }
            b >>>= 1;
            a <<= 1;
            if (modulus != 0 && Integer.highestOneBit(a) == Integer.highestOneBit(modulus) && a >= Integer.highestOneBit(modulus)) {
                a ^= modulus;
            }
        }
        return result;
    }
}
