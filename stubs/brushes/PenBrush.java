package brushes;

/**
 * Stand-in for a library internal that only a branch of DataHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class PenBrush extends drawing.Brush {
    public void drawSegment(android.graphics.Canvas p0, float[] p1, float p2, float p3) { }
    public void drawDot(android.graphics.Canvas p0, float p1, float p2) { }
}
