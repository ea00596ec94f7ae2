/*
 * Coroutine body holding three output streams and one byte array. create builds a new instance
 * over the same four references for each continuation, and invoke runs it immediately with
 * kotlin.Unit.INSTANCE. The array is shared, not copied, so a change made to it before the job
 * runs changes what is written.
 */
package app.scan4;

import java.io.FileOutputStream;

/**
 * Job that writes the same $buffer to three output streams in order and returns kotlin.Unit.INSTANCE. The
 * streams stay open afterwards.
 */
public final class WriteBytesToStreams extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FileOutputStream $out1;
    public final byte[] $buffer;
    public final FileOutputStream $out2;
    public final FileOutputStream $out3;

    public WriteBytesToStreams(FileOutputStream fileOutputStream, byte[] buffer, FileOutputStream fileOutputStream2, FileOutputStream fileOutputStream3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$out1 = fileOutputStream;
        this.$buffer = buffer;
        this.$out2 = fileOutputStream2;
        this.$out3 = fileOutputStream3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new WriteBytesToStreams(this.$out1, this.$buffer, this.$out2, this.$out3, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((WriteBytesToStreams) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure result is thrown before any write, so no stream receives bytes.
            kotlin.ResultKt.throwOnFailure(result);
            // Each write sends the whole buffer; for a 4,096-byte buffer, 12,288 bytes go out in
            // all. If $out1 throws, $out2 and $out3 get nothing.
            this.$out1.write(this.$buffer);
            this.$out2.write(this.$buffer);
            this.$out3.write(this.$buffer);
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // An IOException from a write is passed on unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
