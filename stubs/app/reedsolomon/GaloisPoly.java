package app.reedsolomon;

/**
 * Stand-in for a library internal that only a branch of MultiPurposeHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class GaloisPoly {
    public app.reedsolomon.GaloisField field;
    public int[] coefficients;
    public GaloisPoly(app.reedsolomon.GaloisField p0, int[] p1) { }
    public int getDegree() { return 0; }
    public app.reedsolomon.GaloisPoly addOrSubtract(app.reedsolomon.GaloisPoly p0) { return null; }
}
