package app.tasks;

/**
 * Stand-in for androidx.core's font-request callback (a library internal that the decompiler folded
 * into DependencyDao and BackgroundTask); nothing in the app creates it. mode 0: listener is a
 * ResourcesCompat.FontCallback told of the typeface; otherwise listener is an app.list.ListHolder
 * whose list takes a fetched typeface.
 */
public class TaskRunner {
    public int mode;
    public Object listener;
}
