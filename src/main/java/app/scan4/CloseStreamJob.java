/*
 * Coroutine body that closes one FileOutputStream and yields kotlin.Unit.INSTANCE. create makes a
 * fresh copy bound to the same stream for each new continuation. invoke builds that copy and runs
 * it straight away with Unit as input, and invokeSuspend rethrows any earlier failure before
 * closing.
 */
package app.scan4;

import java.io.FileOutputStream;

public final class CloseStreamJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FileOutputStream $out;

    public CloseStreamJob(FileOutputStream fileOutputStream, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$out = fileOutputStream;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new CloseStreamJob(this.$out, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CloseStreamJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the result passed in is a failure, it is thrown here and the stream is left open.
            kotlin.ResultKt.throwOnFailure(result);
            this.$out.close();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // An IOException from close leaves through here unchanged, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
