package streams;

/**
 * Stand-in for a library internal that only a branch of DataHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class StreamSetup {
    public StreamSetup(android.util.Size p0, camerafmt.DynamicRangeSpec p1, android.util.Range p2, streams.ImplOptions p3) { }
}
