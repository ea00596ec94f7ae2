package app.listeners2;

import java.io.File;
import java.io.FileOutputStream;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import suspend.lambda.i_2;
import kotlin.jvm.functions.Function2;

/**
 * Opens file for writing. The returned stream belongs to the caller, who must close it, for
 * example through CloseStreamsSuspend.
 */
public final class OpenFileStreamSuspend extends i_2 implements p_2 {
    public final File file;

    public OpenFileStreamSuspend(File file, g_2 continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OpenFileStreamSuspend) create((y_2) scope, (g_2) completion)).invokeSuspend(l_2.a);
    }

    @Override
    public final g_2 create(Object value, g_2 continuation) {
        return new OpenFileStreamSuspend(file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            // An existing file is truncated to zero length and a missing one is created. A
            // directory or an unwritable path raises FileNotFoundException, which passes out
            // unchecked.
            return new FileOutputStream(file);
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
