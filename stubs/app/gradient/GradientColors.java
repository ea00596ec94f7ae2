/*
 * Stand-in for a library internal that only a branch of app.render.MixedHolder names (a library's
 * code that the decompiler folded into that hub); nothing in the app creates one. The colour stops of a gradient (androidx keeps its own private).
 */
package app.gradient;

public final class GradientColors {
    public int[] colors;
    public float[] offsets;
}
