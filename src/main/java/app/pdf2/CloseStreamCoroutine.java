/*
 * Kotlin coroutine body that closes a FileOutputStream captured at construction. create copies the
 * lambda with a new continuation, and invoke runs that copy at once and returns Unit.
 * invokeSuspend rethrows a failed result before it touches the stream. Any Throwable, including a
 * checked IOException from close, leaves unchanged through sneakyThrow.
 */
package app.pdf2;

import java.io.FileOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CloseStreamCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileOutputStream $stream;

    public CloseStreamCoroutine(FileOutputStream fileOutputStream, Continuation continuation) {
        super(2, continuation);
        this.$stream = fileOutputStream;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CloseStreamCoroutine(this.$stream, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CloseStreamCoroutine coroutine = (CloseStreamCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failed Result passed in on resume is rethrown here, so the stream is not closed in
            // that case.
            ResultKt.throwOnFailure(obj);
            this.$stream.close();
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception leaves without a throws
        // clause; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
