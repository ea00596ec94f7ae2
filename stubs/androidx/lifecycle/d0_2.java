/*
 * Stand-in for a kotlinx-coroutines internal (a deferred seen as a listenable future) that a branch of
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
    public final Object first;
    public final Object second;

    /** Kind 2 (MultiCallback): first is the completer and second the deferred. */
    public d0_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Unit invoke(Throwable cause) {
        CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) first;
        Deferred deferred = (Deferred) second;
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
