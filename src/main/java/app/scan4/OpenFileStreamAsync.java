/*
 * Coroutine body whose result is a new FileOutputStream on $file, which stays open for the caller
 * to close. invoke asks create for an instance bound to the given completion, sharing the same
 * File, and starts it with kotlin.Unit.INSTANCE.
 */
package app.scan4;

import java.io.File;
import java.io.FileOutputStream;

public final class OpenFileStreamAsync extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final File $file;

    public OpenFileStreamAsync(File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$file = file;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new OpenFileStreamAsync(this.$file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OpenFileStreamAsync) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure result is thrown first, so in that case no file is opened or truncated.
            kotlin.ResultKt.throwOnFailure(result);
            // Opening cuts existing content to zero length, and a missing parent directory makes
            // this throw FileNotFoundException.
            return new FileOutputStream(this.$file);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
