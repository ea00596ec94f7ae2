/*
 * Stand-in for a kotlinx-coroutines internal (a deferred seen as a listenable future) that only a branch of
 * app.dispatch3.MultiCallback names: once the deferred completes, its outcome completes the completer.
 */
package androidx.lifecycle;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

public class d0_2 implements Function1<Throwable, Unit> {
    public final int kind;
    public final CallbackToFutureAdapter.Completer completer;
    public final Deferred deferred;

    public d0_2(int kind, CallbackToFutureAdapter.Completer completer, Deferred deferred) {
        this.kind = kind;
        this.completer = completer;
        this.deferred = deferred;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause == null) {
            completer.set(deferred.getCompleted());
        } else if (cause instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
