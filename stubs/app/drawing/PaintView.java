package app.drawing;

/**
 * Stand-in for a library internal that only a branch of MultiPurposeHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class PaintView extends android.view.View {
    public PaintView(android.content.Context context) { super(context); }
    public java.util.ArrayList strokes = new java.util.ArrayList();
    public java.util.ArrayList redoStrokes = new java.util.ArrayList();
}
