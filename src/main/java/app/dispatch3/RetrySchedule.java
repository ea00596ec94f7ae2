/*
 * Holds a clock and a map from Priority to DelayValues, and turns an attempt number into a retry
 * delay; equals and hashCode use both fields.
 */
package app.dispatch3;

import java.util.Map;
import java.util.Objects;

import transport.api.Priority;

import time.Clock;
import time.SystemClock;

public final class RetrySchedule {
    public final Clock clock;
    public final Map values;

    public RetrySchedule(Clock clock, Map values) {
        Objects.requireNonNull(clock, "Null clock");
        this.clock = clock;
        Objects.requireNonNull(values, "Null values");
        this.values = values;
    }

    // Exponential backoff, at least the time left until minTimestamp and at most maxDelay
    public final long backoffDelay(Priority priority, long minTimestamp, int attemptNumber) {
        long minDelay = minTimestamp - this.clock.getTime();
        // A priority missing from the map gives null here and a NullPointerException on the next
        // line.
        DelayValues delayValues = (DelayValues) this.values.get(priority);
        long baseDelay = delayValues.baseDelay;
        int attempts = attemptNumber - 1;
        long logBase = baseDelay > 1L ? baseDelay : 2L;
        // The factor exceeds 1 only when logBase times attempts is under 10000. For example,
        // baseDelay 10 at attemptNumber 3 gives log(10000)/log(20) ≈ 3.07, while baseDelay 30000
        // gives about 0.84, which is raised to 1. At attemptNumber 1 the log of 0 is negative
        // infinity, so the factor is 1.
        double factor = Math.max(1.0d, Math.log(1.0E4d) / Math.log(logBase * attempts));
        // Example: baseDelay 30000 at attemptNumber 3 gives 9 × 30000 = 270000. This is raised to
        // the time left until minTimestamp if that is larger, then capped at maxDelay.
        return Math.min(Math.max((long) (Math.pow(3.0d, attempts) * baseDelay * factor), minDelay), delayValues.maxDelay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RetrySchedule)) {
            return false;
        }
        RetrySchedule retrySchedule = (RetrySchedule) obj;
        return this.clock.equals(retrySchedule.clock) && this.values.equals(retrySchedule.values);
    }

    @Override
    public final int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
