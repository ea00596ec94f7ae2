/*
 * Stand-in for a library internal that only a branch of app.dispatch2.CallbackRunner names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Collects the values of several futures; completer gets the list once the last one is done. */
public class CombinedFuture {
    public final AtomicInteger remaining = new AtomicInteger();
    public List<Object> values;
    public ListenableFuture combined;
    public boolean allMustSucceed;
    public final Completer completer = new Completer();

    public boolean cancel(boolean mayInterrupt) {
        return combined != null && combined.cancel(mayInterrupt);
    }

    /** Settles the combined future: a with the values, b with a failure. */
    public static class Completer {
        public Object value;
        public Throwable error;

        public void a(Object result) {
            this.value = result;
        }

        public void b(Throwable failure) {
            this.error = failure;
        }
    }
}
