package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

/**
 * The coroutine scope of one list row: its loaders run in it, and binding the row anew cancels
 * what the previous binding started.
 */
public final class HolderScope implements CoroutineScope {
    public final CoroutineContext context;

    public HolderScope(CoroutineContext dispatcher) {
        this.context = dispatcher.plus(JobKt.Job(null));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
