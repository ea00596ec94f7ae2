/*
 * Stand-in for a library internal that the library keeps private (its scrambled name in the
 * build this code was taken from); only app.camera.state.DispatchRunnable names it and nothing in the app creates one.
 * Handles one queued post.
 */
package app.posting;

public interface PostHandler {
    void handle(QueuedPost post);
}
