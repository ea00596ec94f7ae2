package app.ui.listeners;

/**
 * Stand-in for a library internal that only a branch of TypedDelegate names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class ConfigHolder {
    public Object firstExecutor;
    public Object secondExecutor;
    public Object thirdExecutor;
    public Object fourthExecutor;
    public Object clock;
    public Object timer;
    public Object storage;
}
