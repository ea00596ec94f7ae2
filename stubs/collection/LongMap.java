package collection;

/**
 * Stand-in for a library internal that only a branch of DataHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class LongMap {
    public int size() { return 0; }
    public LongMap(int p0) { }
    public long keyAt(int p0) { return 0; }
    public Object valueAt(int p0) { return null; }
    public void clear() { }
    public Object get(long p0) { return null; }
    public LongMap() { }
    public void put(Object p0, Object p1) { }
}
