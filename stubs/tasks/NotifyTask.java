package tasks;

/**
 * Stand-in for a library internal that only a branch of DataHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class NotifyTask implements Runnable {
    public void run() { }
    public NotifyTask(install.ListenerRegistry p0, install.StateUpdate p1, int p2, int p3) { }
}
