/*
 * Coroutine body bound to three FileOutputStreams. create copies all three stream references into
 * a new instance for the given continuation, and invoke runs that instance at once with
 * kotlin.Unit.INSTANCE.
 */
package app.scan4;

import java.io.FileOutputStream;

/**
 * Job that closes three output streams in sequence and returns kotlin.Unit.INSTANCE once all three have
 * closed.
 */
public final class CloseThreeStreams extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FileOutputStream $out1;
    public final FileOutputStream $out2;
    public final FileOutputStream $out3;

    public CloseThreeStreams(FileOutputStream fileOutputStream, FileOutputStream fileOutputStream2, FileOutputStream fileOutputStream3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$out1 = fileOutputStream;
        this.$out2 = fileOutputStream2;
        this.$out3 = fileOutputStream3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new CloseThreeStreams(this.$out1, this.$out2, this.$out3, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CloseThreeStreams) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure result is thrown before any stream is touched, leaving all three open.
            kotlin.ResultKt.throwOnFailure(result);
            // The closes are not guarded one by one: if $out1 or $out2 throws, the streams after
            // it stay open and the exception goes to the caller.
            this.$out1.close();
            this.$out2.close();
            this.$out3.close();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The exception is rethrown as is, so callers see the original IOException rather than
            // a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
