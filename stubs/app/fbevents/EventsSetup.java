/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * branches of the hubs name; nothing in the app creates one. Whether event tracking has started.
 */
package app.fbevents;

public final class EventsSetup {
    public static final EventsSetup INSTANCE = new EventsSetup();
    public static volatile boolean started;
}
