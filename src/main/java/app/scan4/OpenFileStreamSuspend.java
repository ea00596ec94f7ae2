/*
 * Coroutine body that opens $outFile for writing and returns the open FileOutputStream, which the
 * caller has to close. Each create call yields a new instance on the same File for the given
 * continuation, and invoke runs it at once with kotlin.Unit.INSTANCE.
 */
package app.scan4;

import java.io.File;
import java.io.FileOutputStream;

public final class OpenFileStreamSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final File $outFile;

    public OpenFileStreamSuspend(File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$outFile = file;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new OpenFileStreamSuspend(this.$outFile, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OpenFileStreamSuspend) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows a failure result before the file is touched.
            kotlin.ResultKt.throwOnFailure(result);
            // An existing file is emptied on open; if the path is a directory or the file cannot
            // be created, FileNotFoundException is thrown.
            return new FileOutputStream(this.$outFile);
        } catch (Throwable thrown) {
            // The exception reaches the caller as thrown, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
