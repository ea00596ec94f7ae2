/*
 * Stand-in for a cameraview internal state that the library keeps private (its scrambled name in the
 * build this code was taken from); only app.camera.state.DispatchRunnable names it and nothing in the app creates one.
 * The source (an RxJava 2 ObservableSource) that a Forwarder subscribes its observer to.
 */
package app.subscribe;

public interface SubscriptionOwner {
}
