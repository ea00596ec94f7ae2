/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * branches of the hubs name; nothing in the app creates one. The kind of an activity reported to the server.
 */
package appeventsutil;

public enum ActivityType {
    MOBILE_INSTALL_EVENT, CUSTOM_APP_EVENTS
}
