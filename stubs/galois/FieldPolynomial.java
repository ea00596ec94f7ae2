package galois;

/**
 * Stand-in for a library internal that only a branch of DataHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class FieldPolynomial {
    public int[] coefficients;
    public FieldPolynomial(galois.FiniteField p0, int[] p1) { }
    public static int degreeOf(int[] p0) { return 0; }
    public int[] multiplyByElement(int p0, int[] p1) { return null; }
    public galois.FiniteField field;
    public Object degree;
    public int coefficientAt(int p0) { return 0; }
    public void updateDegree() { }
    public int[] add(Object p0, int[] p1) { return null; }
    public FieldPolynomial() { }
    public int[] add(int[] p0, int[] p1) { return null; }
}
