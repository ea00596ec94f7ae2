/*
 * Coroutine body that opens a FileOutputStream on $file and returns it as the job's result,
 * leaving the caller to close it. create rebinds the same file to a new continuation, and invoke
 * runs that new instance at once with kotlin.Unit.INSTANCE.
 */
package app.scan4;

import java.io.File;
import java.io.FileOutputStream;

public final class OpenFileStream extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final File $file;

    public OpenFileStream(File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$file = file;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new OpenFileStream(this.$file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OpenFileStream) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            // new FileOutputStream creates the file if missing and truncates it if present; a file
            // that cannot be opened raises FileNotFoundException.
            return new FileOutputStream(this.$file);
        } catch (Throwable thrown) {
            // That checked exception leaves unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
