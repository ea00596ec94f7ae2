package app.reedsolomon;

/**
 * Stand-in for a library internal that only a branch of MultiPurposeHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class GaloisField {
    public int generatorBase;
    public int[] expTable;
    public app.reedsolomon.GaloisPoly zero;
    public int multiply(int p0, int p1) { return 0; }
    public int[] logTable;
    public int size;
}
