/*
 * Coroutine body that writes a captured byte array to a captured stream in one call and returns
 * Unit; the stream is neither flushed nor closed here.
 */
package app.scan4;

import java.io.FileOutputStream;

public final class BytesWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final FileOutputStream output;
    public final byte[] bytes;

    public BytesWriter(FileOutputStream output, byte[] bytes, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.output = output;
        this.bytes = bytes;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new BytesWriter(this.output, this.bytes, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BytesWriter lambda = (BytesWriter) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body's result is dropped and Unit returned, so callers see only Unit or a thrown
        // exception.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            // An IOException here leaves unwrapped through rethrow.
            this.output.write(this.bytes);
            return kotlin.Unit.INSTANCE;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T passes any Throwable out without a throws clause.
        throw (T) thrown;
    }
}
