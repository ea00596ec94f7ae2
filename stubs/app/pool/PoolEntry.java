package app.pool;

/**
 * Stand-in for a library internal that only a branch of MultiPurposeHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class PoolEntry {
    public PoolEntry(Object p0) { }
    public PoolEntry(app.pool.PoolKey p0) { }
    public app.pool.PoolEntry prev;
    public app.pool.PoolEntry next;
    public java.util.ArrayList values;
    public Object key;
}
