/*
 * Stand-in for a library internal that the library keeps private (its scrambled name in the
 * build this code was taken from); only app.camera.state.DispatchRunnable names it and nothing in the app creates one.
 * An event that an EventRelay hands to its receiver.
 */
package app.events;

public class Event {
}
