/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.failure.ActionDispatcher
 * names; nothing in the app creates it.
 */
package app.dispatch3;

/** Conditions an upload job waits for. */
public enum ScheduleFlag {
    NETWORK_UNMETERED,
    DEVICE_CHARGING,
    DEVICE_IDLE
}
