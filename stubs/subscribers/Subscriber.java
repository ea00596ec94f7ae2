package subscribers;

/**
 * Stand-in for a library internal that only a branch of DependencyDao names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class Subscriber {
    public Subscriber(pipeline.Event p0, jobs.Task p1) { }
}
