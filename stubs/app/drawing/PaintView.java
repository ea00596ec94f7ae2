package app.drawing;

/**
 * Stand-in for a library internal that only a branch of MultiPurposeHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class PaintView {
    public Object strokes;
    public Object redoStrokes;
    public void invalidate() { }
}
