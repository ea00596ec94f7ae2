/*
 * Stand-in for an event-transport (datatransport) internal that only a branch of app.failure.ActionDispatcher
 * names; nothing in the app creates it.
 */
package app.dispatch3;

import java.util.Map;

import app.work.Clock;

/** The upload delay settings per priority, with the clock they are measured by. */
public class SchedulerConfig {
    public final Clock clock;
    public final Map values;

    public SchedulerConfig(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
