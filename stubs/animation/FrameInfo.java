package animation;

/**
 * Stand-in for a library internal that only a branch of TaggedHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class FrameInfo {
    public Object startFrame;
    public Object endFrame;
    public Object startValue;
    public Object endValue;
    public Object linearProgress;
    public Object interpolatedProgress;
    public Object overallProgress;
}
