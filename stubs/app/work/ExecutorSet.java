package app.work;

/**
 * Stand-in for a library internal that only a branch of TypedDelegate names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class ExecutorSet {
    public ExecutorSet(app.threading.DelegatingExecutorService p0, app.threading.DelegatingExecutorService p1, app.threading.DelegatingExecutorService p2, app.threading.DelegatingExecutorService p3, app.work.Clock p4, app.work.Timer p5, app.storage.Storage p6) { }
}
