package app.ui;

/**
 * Stand-in for a library internal that only a branch of TypedDelegate names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class DispatchTask implements Runnable {
    public void run() { }
    public DispatchTask(int p0, app.handlers.TypedDelegate p1, app.ui.ListEntry p2, app.ui.ItemState p3, app.ui.ItemHolder p4) { }
}
