/*
 * Stand-in for an event-transport internal that only a branch of app.dispatch3.MultiCallback names;
 * nothing in the app creates one. Why an event was dropped (the spelling is the library's).
 */
package app.metrics;

public enum DropReason {
    REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
}
