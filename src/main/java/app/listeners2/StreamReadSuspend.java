package app.listeners2;

import java.io.InputStream;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import suspend.lambda.i_2;
import kotlin.jvm.functions.Function2;

/**
 * Performs one read of stream into buffer. Each create call builds a new instance that shares the
 * same stream and buffer, so concurrent runs write into one array.
 */
public final class StreamReadSuspend extends i_2 implements p_2 {
    public final InputStream stream;
    public final byte[] buffer;

    public StreamReadSuspend(InputStream stream, byte[] buffer, g_2 continuation) {
        super(2, continuation);
        this.stream = stream;
        this.buffer = buffer;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is cast to y_2 but create ignores it; only the completion is carried into the
        // fresh instance.
        return ((StreamReadSuspend) create((y_2) scope, (g_2) completion)).invokeSuspend(l_2.a);
    }

    @Override
    public final g_2 create(Object value, g_2 continuation) {
        return new StreamReadSuspend(stream, buffer, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            // The result is the byte count read, at most buffer.length, or -1 once the stream is
            // exhausted. An empty buffer gives 0. IOException passes out unchecked through
            // rethrow.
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
