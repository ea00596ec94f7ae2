/*
 * Stand-in for a cameraview internal state that the library keeps private (its scrambled name in the
 * build this code was taken from); only app.camera.state.DispatchRunnable names it and nothing in the app creates one.
 * RxJava 2 ObservableSubscribeOn's SubscribeTask (package-private there): the source to subscribe.
 */
package app.relay;

import app.subscribe.SubscriptionOwner;

public class Forwarder {
    public SubscriptionOwner owner;
}
