/*
 * Coroutine body that performs one read from the given InputStream into the given byte array and
 * returns the count as an Integer, without suspending. create passes both references to the new
 * instance, so the bytes land in the caller's own array. An IOException leaves through rethrow
 * unwrapped.
 */
package app.listeners2;

import java.io.InputStream;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StreamReadSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InputStream stream;
    /**
     * The caller's array, written in place. Its length caps how many bytes a single read can
     * return.
     */
    public final byte[] buffer;

    public StreamReadSuspend(InputStream stream, byte[] buffer, Continuation continuation) {
        super(2, continuation);
        this.stream = stream;
        this.buffer = buffer;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is cast to CoroutineScope but create ignores it; only the completion is carried into the
        // fresh instance.
        return ((StreamReadSuspend) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StreamReadSuspend(stream, buffer, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            // read(byte[]) may fill only part of the buffer, so callers must loop to read
            // everything. It returns -1 at end of stream and 0 for an empty buffer. For example, a
            // 4096-byte buffer with 100 bytes left yields 100.
            return new Integer(stream.read(buffer));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
