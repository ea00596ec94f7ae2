package app.support;

/**
 * Stand-in for a library internal that only a branch of TaggedHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class TypeCallback {
    public com.bumptech.glide.load.ImageHeaderParser.ImageType typeOf(com.bumptech.glide.load.ImageHeaderParser p0) { return null; }
    public TypeCallback(Object p0, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool p1, int p2) { }
}
