/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. How long to wait before a retry, in a time unit.
 */
package retry;

import java.util.concurrent.TimeUnit;

public class RetryPolicy {
    public final Object defaults;
    public final TimeUnit timeUnit;

    public RetryPolicy(Object defaults, TimeUnit timeUnit) {
        this.defaults = defaults;
        this.timeUnit = timeUnit;
    }
}
