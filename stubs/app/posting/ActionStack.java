/*
 * Stand-in for a library internal that the library keeps private (its scrambled name in the
 * build this code was taken from); only app.camera.state.DispatchRunnable names it and nothing in the app creates one.
 * The queue of posts that a DispatchRunnable of kind 11 polls one at a time.
 */
package app.posting;

import java.util.concurrent.ConcurrentLinkedQueue;

public class ActionStack extends ConcurrentLinkedQueue<QueuedPost> {
}
