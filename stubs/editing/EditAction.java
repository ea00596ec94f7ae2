package editing;

/**
 * Stand-in for a library internal that only a branch of ComponentDispatcher names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class EditAction {
    public Object brush;
    public Object renderer;
    public String text;
    public rendering.RenderInfo info;
    public editing.RenderListener listener;
    public Object page;
}
