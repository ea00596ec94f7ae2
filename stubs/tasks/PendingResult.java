/*
 * Stand-in for a Lottie internal (LottieTask's result and listeners are private) that only a branch of
 * tasks.DispatchRunnable names; nothing in the app creates one. A task's result and its listeners.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

public class PendingResult<T> {
    /** A value or an error. */
    public static final class Result<T> {
        public final T value;
        public final Throwable error;

        public Result(T value, Throwable error) {
            this.value = value;
            this.error = error;
        }
    }

    public interface Listener<T> {
        void onResult(T value);
    }

    public volatile Result<T> result;
    public final List<Listener<T>> listeners = new ArrayList<>();
    public final List<Listener<Throwable>> failureListeners = new ArrayList<>();

    public synchronized void fail(Throwable error) {
        for (Listener<Throwable> listener : new ArrayList<>(failureListeners)) {
            listener.onResult(error);
        }
    }
}
