package drawing;

/**
 * Stand-in for a library internal that only a branch of DataHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public interface DrawingLayer {
    void drawPath(strokes.StrokeData stroke);
    void setCanvasListener(drawing.Brush brush);
    void drawCachedBitmap(android.graphics.Canvas canvas);
}
