/*
 * Coroutine body that opens a FileOutputStream on the file given at construction and returns it as
 * its result, without suspending. invoke copies the lambda through create with the new completion
 * and runs invokeSuspend at once. An open failure, or a failed input result, leaves through
 * rethrow unwrapped.
 */
package app.listeners2;

import java.io.File;
import java.io.FileOutputStream;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OpenFileStreamSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    public OpenFileStreamSuspend(File file, Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The opened stream becomes the caller's result, and the caller is then responsible for
        // closing it.
        return ((OpenFileStreamSuspend) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new OpenFileStreamSuspend(file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed Result input is thrown before the file is opened, so nothing is created or
            // truncated.
            kotlin.ResultKt.throwOnFailure(result);
            // FileOutputStream(File) truncates an existing file and creates a missing one. It
            // throws FileNotFoundException if the path is a directory or cannot be opened.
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
