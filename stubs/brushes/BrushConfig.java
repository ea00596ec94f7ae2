package brushes;

/**
 * Stand-in for a library internal that only a branch of ComponentDispatcher names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class BrushConfig {
    public Object brush;
    public void setSpacing(float p0) { }
    public void setSizeRandomness(float p0) { }
    public Object rotationRandomness;
    public Object angle;
    public void setOpacity(float p0) { }
    public Object erase;
}
