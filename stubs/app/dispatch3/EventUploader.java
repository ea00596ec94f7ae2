/*
 * Stand-in for an event-transport internal that only a branch of app.dispatch3.MultiCallback names;
 * nothing in the app creates one. The event and metrics stores of an uploader.
 */
package app.dispatch3;

public class EventUploader {
    public Object eventStore;
    public Object metricsStore;
}
