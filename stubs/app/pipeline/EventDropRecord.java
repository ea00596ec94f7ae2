/*
 * Stand-in for an event-transport internal that only a branch of app.dispatch3.MultiCallback names;
 * nothing in the app creates one. A count of dropped events of one log source.
 */
package app.pipeline;

import app.metrics.DropReason;

public class EventDropRecord {
    public final String logSource;
    public final long count;
    public final DropReason reason;

    public EventDropRecord(String logSource, long count, DropReason reason) {
        this.logSource = logSource;
        this.count = count;
        this.reason = reason;
    }
}
