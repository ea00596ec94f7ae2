/*
 * Stand-in for a library internal that the library keeps private (its scrambled name in the
 * build this code was taken from); only app.camera.state.DispatchRunnable names it and nothing in the app creates one.
 * A relay that hands each event to its receiver.
 */
package app.events;

public class EventRelay {
    public Receiver receiver;

    public interface Receiver {
        void deliver(Event event);
    }
}
