/*
 * Stand-in for a library internal that the library keeps private (its scrambled name in the
 * build this code was taken from); only app.camera.state.DispatchRunnable names it and nothing in the app creates one.
 * RxJava 2 ObservableSubscribeOn's SubscribeTask (package-private there): the source its observer is subscribed to.
 */
package app.relay;

import io.reactivex.ObservableSource;

public class Forwarder {
    public ObservableSource owner;
}
