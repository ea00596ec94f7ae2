/*
 * Coroutine body holding three FileOutputStream references. create builds a new instance over the
 * same three streams for each continuation, and invoke runs that instance immediately with
 * kotlin.Unit.INSTANCE as input.
 */
package app.scan4;

import java.io.FileOutputStream;

/**
 * Closes $out1, $out2 and $out3 in that order inside one job. It returns kotlin.Unit.INSTANCE only when all
 * three closes succeed.
 */
public final class CloseThreeStreamsJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FileOutputStream $out1;
    public final FileOutputStream $out2;
    public final FileOutputStream $out3;

    public CloseThreeStreamsJob(FileOutputStream fileOutputStream, FileOutputStream fileOutputStream2, FileOutputStream fileOutputStream3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$out1 = fileOutputStream;
        this.$out2 = fileOutputStream2;
        this.$out3 = fileOutputStream3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new CloseThreeStreamsJob(this.$out1, this.$out2, this.$out3, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CloseThreeStreamsJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the incoming result is a failure, it is thrown here before any close, so no
            // stream is closed.
            kotlin.ResultKt.throwOnFailure(result);
            // A throw from $out1.close skips the closes of $out2 and $out3; a throw from
            // $out2.close skips only $out3.
            this.$out1.close();
            this.$out2.close();
            this.$out3.close();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow lets the checked exception out without wrapping, though invokeSuspend
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
