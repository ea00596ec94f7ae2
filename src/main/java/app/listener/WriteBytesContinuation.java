/*
 * Wraps writing a byte array to a FileOutputStream as a two-argument suspend block for a coroutine
 * builder. create builds a fresh instance with the same stream and bytes, invoke runs it and
 * returns Unit, and invokeSuspend writes the whole array once. The write must come after
 * OpenStreamContinuation opens the stream and before CloseStreamContinuation closes it.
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

public final class WriteBytesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte[] bytes;
    public final FileOutputStream stream;

    public WriteBytesContinuation(FileOutputStream fileOutputStream, byte[] bytes, Continuation continuation2) {
        super(2, continuation2);
        this.stream = fileOutputStream;
        this.bytes = bytes;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation2) {
        return new WriteBytesContinuation(this.stream, this.bytes, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        WriteBytesContinuation create = (WriteBytesContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // The whole array is written in one call. An empty array writes nothing, and a null
            // array throws NullPointerException.
            this.stream.write(this.bytes);
            return Unit.INSTANCE;
        } catch (Throwable e) {
            // An IOException from the write, for example on an already closed stream, is rethrown
            // unchanged even though it is not declared.
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
