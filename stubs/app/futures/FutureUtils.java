/*
 * Stand-in for a CameraX internal that only a branch of app.dispatch3.MultiCallback names; nothing in the app
 * creates one. Chains steps onto futures and reports their outcome.
 */
package app.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.functions.BoundFunction;
import app.futurecallbacks.CompleterCallback;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static ListenableFuture transformAsync(ChainedFuture input, BoundFunction function, Executor executor) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            input.future.addListener(() -> {
                try {
                    ListenableFuture next = function.apply(input.future.get());
                    next.addListener(() -> {
                        try {
                            completer.set(next.get());
                        } catch (ExecutionException e) {
                            completer.setException(e.getCause());
                        } catch (InterruptedException e) {
                            completer.setException(e);
                        }
                    }, executor);
                } catch (ExecutionException e) {
                    completer.setException(e.getCause());
                } catch (InterruptedException e) {
                    completer.setException(e);
                }
            }, executor);
            return "transformAsync";
        });
    }

    public static void addCallback(ListenableFuture future, CompleterCallback callback, Executor executor) {
        future.addListener(() -> {
            try {
                callback.onSuccess(future.get());
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
            } catch (InterruptedException e) {
                callback.onFailure(e);
            }
        }, executor);
    }

    /** Hands the wrapped future's outcome to the completer (app.callbacks.CallbackAdapter). */
    public static void propagate(boolean propagateCancel, final FutureWrapper wrapper,
            final androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer, Executor executor) {
        // The propagateCancel flag is ignored in this stub, so cancelling the completer's future
        // leaves the wrapped future running. CameraX's Futures.propagateTransform, when its flag
        // is true, cancels the input future once the completer's future is cancelled.
        wrapper.delegate.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    completer.set(wrapper.delegate.get());
                } catch (java.util.concurrent.ExecutionException e) {
                    completer.setException(e.getCause());
                } catch (java.util.concurrent.CancellationException | InterruptedException e) {
                    completer.setCancelled();
                }
            }
        }, executor);
    }
}
