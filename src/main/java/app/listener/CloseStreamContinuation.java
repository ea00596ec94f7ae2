/*
 * Wraps closing a FileOutputStream as a two-argument suspend block that a coroutine builder can
 * run in a chosen context. create copies the stream into a fresh instance for each start, invoke
 * creates one and runs it at once, and invokeSuspend closes the stream and returns Unit.
 */
package app.listener;

import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CloseStreamContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileOutputStream stream;

    public CloseStreamContinuation(FileOutputStream fileOutputStream, Continuation continuation2) {
        super(2, continuation2);
        this.stream = fileOutputStream;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation2) {
        return new CloseStreamContinuation(this.stream, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CloseStreamContinuation create = (CloseStreamContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The value of invokeSuspend is discarded and Unit is returned, but an exception from
        // close still propagates out of invoke.
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // throwOnFailure rethrows when the coroutine was resumed with a failure, so close is
            // skipped in that case.
            ResultKt.throwOnFailure(obj);
            this.stream.close();
            return Unit.INSTANCE;
        } catch (Throwable e) {
            // An IOException from close, which Java treats as checked, passes through sneakyThrow
            // unchanged.
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
