/*
 * Record of one pending call: the callable, a tag, an exclusive flag, a timeout in milliseconds,
 * and a TaskCompletionSource created fresh in the constructor.
 */
package app.camera.state;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class DeferredCall {
    public final TaskCompletionSource<Object> completionSource;
    public final Callable callable;
    public final long timeoutMillis;
    public final boolean exclusive;
    public final String tag;

    public DeferredCall(String tag, Callable callable, boolean exclusive, long timeoutMillis) {
        this.callable = callable;
        this.completionSource = new TaskCompletionSource<>();
        this.tag = tag;
        this.exclusive = exclusive;
        this.timeoutMillis = timeoutMillis;
    }
}
