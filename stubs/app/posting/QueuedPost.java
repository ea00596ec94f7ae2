/*
 * Stand-in for a library internal that the library keeps private (its scrambled name in the
 * build this code was taken from); only app.camera.state.DispatchRunnable names it and nothing in the app creates one.
 * A post waiting in an ActionStack for its PostHandler.
 */
package app.posting;

public class QueuedPost {
}
