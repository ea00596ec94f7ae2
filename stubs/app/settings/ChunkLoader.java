package app.settings;

/**
 * Stand-in for a library internal that only a branch of DataHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class ChunkLoader {
    public ChunkLoader(app.support.DataHolder p0, int p1) { }
    public void invoke(collection.LongMap p0) { }
}
