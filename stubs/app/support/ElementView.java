package app.support;

/**
 * Stand-in for a library internal that only a branch of DataHolder, MultiPurposeHolder, TaggedHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class ElementView {
    public ElementView(app.support.DataHolder p0, androidx.room.RoomDatabase p1, int p2) { }
    public ElementView(app.support.MultiPurposeHolder p0, androidx.room.RoomDatabase p1, int p2) { }
    public ElementView(app.support.TaggedHolder p0, androidx.room.RoomDatabase p1, int p2) { }
}
