package layout;

/**
 * Stand-in for a library internal that only a branch of TaggedHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class Widget {
    public int[] dimensionBehaviors;
    public Object getWidth() { return null; }
    public Object getHeight() { return null; }
    public Object dimensionRatio;
    public boolean matchConstraintModes;
    public Object hasBaseline;
    public void setWidth(Object p0) { }
    public void setHeight(Object p0) { }
    public void setBaselineDistance(Object p0) { }
}
