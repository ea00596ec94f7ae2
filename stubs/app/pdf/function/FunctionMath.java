package app.pdf.function;

/**
 * Stand-in for a library internal that only a dead branch of app.annotation.edit.AnnotationTask
 * names (code of a library that the decompiler folded into that class); nothing in the app creates
 * it. Only the members that branch touches.
 */
public final class FunctionMath {
    /** Linear interpolation of x from [xMin, xMax] onto [yMin, yMax]. */
    public static float interpolate(float x, float xMin, float xMax, float yMin, float yMax) {
        return yMin + (x - xMin) * ((yMax - yMin) / (xMax - xMin));
    }
}
