package readers;

/**
 * Stand-in for a library internal that only a branch of TaggedHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class ParserCallback {
    public int orientationOf(com.bumptech.glide.load.ImageHeaderParser p0) { return 0; }
    public ParserCallback(Object p0, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool p1, int p2) { }
}
