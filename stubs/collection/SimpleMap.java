package collection;

/**
 * Stand-in for a library internal that only a branch of DataHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class SimpleMap {
    public final java.util.HashMap<Object, Object> entries = new java.util.HashMap<>();
    public Object get(Object key) { return entries.get(key); }
    public void put(Object key, Object value) { entries.put(key, value); }
}
