/*
 * A Kotlin suspend lambda that closes the FileOutputStream it was built with and then returns
 * Unit. invoke makes a fresh copy bound to the given continuation and runs its body at once. Any
 * failure, including a checked IOException from close, is rethrown unchanged to the caller.
 */
package app.listeners2;

import java.io.FileOutputStream;

public final class FileStreamCloser extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FileOutputStream stream;

    public FileStreamCloser(FileOutputStream fileOutputStream, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.stream = fileOutputStream;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FileStreamCloser(this.stream, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create builds a new instance that shares the same stream, so each invocation runs on its
        // own continuation.
        FileStreamCloser fileStreamCloser = (FileStreamCloser) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        fileStreamCloser.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the incoming result is a failure, its exception is thrown before the stream is
            // touched.
            kotlin.ResultKt.throwOnFailure(obj);
            this.stream.close();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable throwable) {
            // sneakyThrow lets a checked exception such as IOException leave a method that does
            // not declare it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
