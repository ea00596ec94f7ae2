/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.failure.ActionDispatcher
 * names; nothing in the app creates it.
 */
package provision;

/** Hands out the clock. */
public interface ClockProvider {
    Object get();
}
