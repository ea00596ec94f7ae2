/*
 * Stand-in for a library internal that only a branch of app.dispatch2.CallbackRunner names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Reads a finished future. */
public final class FutureValues {
    private FutureValues() {
    }

    public static Object getDone(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
