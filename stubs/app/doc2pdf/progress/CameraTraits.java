package app.doc2pdf.progress;

/**
 * Stand-in for a library internal that only a branch of DataHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class CameraTraits {
    public Object get(android.hardware.camera2.CameraCharacteristics.Key p0) { return null; }
}
