/*
 * Stand-in for a cameraview internal state that the library keeps private (its scrambled name in the
 * build this code was taken from); only app.camera.state.DispatchRunnable names it and nothing in the app creates one.
 * RxJava 2 ObservableSubscribeOn's SubscribeOnObserver (package-private there): the observer subscribed.
 */
package app.relay;

public interface Packet extends io.reactivex.Observer<Object> {
}
