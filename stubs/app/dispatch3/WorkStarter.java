package app.dispatch3;

/**
 * Stand-in for a library internal that only a branch of DataHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class WorkStarter {
    public WorkStarter(java.util.concurrent.Executor p0, persistence.EventRecords p1, app.dispatch3.TaskScheduler p2, app.providers.SyncGuard p3) { }
}
