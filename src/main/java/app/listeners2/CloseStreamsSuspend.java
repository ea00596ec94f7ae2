package app.listeners2;

import java.io.InputStream;
import java.io.OutputStream;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import suspend.lambda.i_2;
import kotlin.jvm.functions.Function2;

/**
 * Closes output and then input as one step. create copies both references into a new instance.
 */
public final class CloseStreamsSuspend extends i_2 implements p_2 {
    public final OutputStream output;
    public final InputStream input;

    public CloseStreamsSuspend(OutputStream outputStream, InputStream inputStream, g_2 continuation) {
        super(2, continuation);
        this.output = outputStream;
        this.input = inputStream;
    }

    @Override
    public final g_2 create(Object value, g_2 continuation) {
        return new CloseStreamsSuspend(output, input, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CloseStreamsSuspend closeStreamsSuspend = (CloseStreamsSuspend) create((y_2) scope, (g_2) completion);
        l_2 unit = l_2.a;
        // invokeSuspend's return value is dropped, and l_2.a is returned directly.
        closeStreamsSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            // Output is closed first. If that close throws, input.close is never reached and the
            // exception passes out unchecked.
            output.close();
            input.close();
            return l_2.a;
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
