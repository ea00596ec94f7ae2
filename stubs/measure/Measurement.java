package measure;

/**
 * Stand-in for a library internal that only a branch of TaggedHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class Measurement {
    public Object horizontalBehavior;
    public Object verticalBehavior;
    public Object horizontalDimension;
    public Object verticalDimension;
    public boolean measuredNeedsSolverPass;
    public Object measureStrategy;
    public Object measuredWidth;
    public Object measuredHeight;
    public Object measuredHasBaseline;
    public Object measuredBaseline;
}
