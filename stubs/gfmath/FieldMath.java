package gfmath;

/**
 * Stand-in for a library internal that only a branch of DataHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class FieldMath {
    public static int multiply(int p0, int p1, Object p2) { return 0; }
}
