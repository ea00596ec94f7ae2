/*
 * Stand-in for a camera-engine internal (the engine's scheduler; library code that the decompiler folded
 * into app.network.MultiDispatcher); nothing in the app creates it.
 */
package camerajobs;

/** Told of the scheduler's failed jobs. */
public interface SchedulerCallback {
}
