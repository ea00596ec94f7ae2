package scanning;

/**
 * Stand-in for a library internal that only a branch of ComponentDispatcher names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class ScanSource {
    public scanning.ScanResult openEntry(String p0) { return null; }
}
