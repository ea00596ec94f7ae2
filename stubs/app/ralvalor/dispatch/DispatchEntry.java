package app.ralvalor.dispatch;

/**
 * Stand-in for a library internal that only a branch of app.ralvalor.dispatch.EventDispatcher names
 * (a library's code that the decompiler folded into that hub); nothing in the app creates it. Only
 * the members that branch touches.
 */
public class DispatchEntry {
    public Object key;
    public Object value;
}
