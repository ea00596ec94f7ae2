/*
 * Coroutine body that closes the FileOutputStream it was built with and returns
 * kotlin.Unit.INSTANCE. invoke calls create to bind a new instance to the given completion, then
 * runs invokeSuspend on it with Unit. Each run therefore uses its own instance while sharing the
 * one stream.
 */
package app.scan4;

import java.io.FileOutputStream;

public final class CloseStreamSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FileOutputStream $out;

    public CloseStreamSuspend(FileOutputStream fileOutputStream, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$out = fileOutputStream;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new CloseStreamSuspend(this.$out, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CloseStreamSuspend) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure result is rethrown before close runs, so the stream stays open in that
            // case.
            kotlin.ResultKt.throwOnFailure(result);
            this.$out.close();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Whatever close throws, checked or not, propagates as is to the caller.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
