package layout;

/**
 * Stand-in for a library internal that only a branch of TaggedHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class Widget {
    public int[] dimensionBehaviors;
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
    public float dimensionRatio;
    public int[] matchConstraintModes;
    public boolean hasBaseline;
    public void setWidth(int p0) { }
    public void setHeight(int p0) { }
    public void setBaselineDistance(int p0) { }
}
