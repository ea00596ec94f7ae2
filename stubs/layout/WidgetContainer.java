package layout;

/**
 * Stand-in for a library internal that only a branch of TaggedHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class WidgetContainer {
    public int minWidth;
    public int minHeight;
    public void setWidth(int p0) { }
    public void setHeight(int p0) { }
    public int measureLevel;
    public void layout() { }
    public java.util.ArrayList children;
    public State state;

    public static class State {
        public boolean invalid;
    }
}
