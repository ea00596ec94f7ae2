package galois;

/**
 * Stand-in for a library internal that only a branch of DataHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class FiniteField {
    public int inverse(int p0) { return 0; }
    public Object polynomial;
    public boolean contains(int p0) { return false; }
}
