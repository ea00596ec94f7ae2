/*
 * Stand-in for a library internal that the library keeps private (its scrambled name in the
 * build this code was taken from); only app.camera.state.DispatchRunnable names it and nothing in the app creates one.
 * Only its type is read (the branch that names it was left unfinished).
 */
package app.jobs;

public interface JobTask {
}
