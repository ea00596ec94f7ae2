package emoji;

/**
 * Stand-in for a library internal that only a branch of DataHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class GlyphInfo {
    public GlyphInfo(app.support.DataHolder p0, int p1) { }
    public flatdata.TableBase table() { return null; }
    public int codepointCount() { return 0; }
}
