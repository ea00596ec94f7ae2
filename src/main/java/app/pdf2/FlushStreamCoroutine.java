/*
 * A suspend lambda whose body flushes the captured FileOutputStream once. invoke builds a new
 * instance through create, sharing the same stream, and runs its body right away, returning Unit.
 */
package app.pdf2;

import java.io.FileOutputStream;

/**
 * Coroutine that flushes a FileOutputStream.
 */
public final class FlushStreamCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final FileOutputStream stream;

    public FlushStreamCoroutine(FileOutputStream stream,
                                kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.stream = stream;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value,
                               kotlin.coroutines.Continuation completion) {
        return new FlushStreamCoroutine(stream, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        FlushStreamCoroutine coroutine = (FlushStreamCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed Result passed in is rethrown before anything is flushed.
            kotlin.ResultKt.throwOnFailure(result);
            stream.flush();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any Throwable, including an IOException from flush, reaches the caller as the same
            // object, without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original exception is thrown
        // unchanged and the method never returns normally.
        throw (T) thrown;
    }
}
