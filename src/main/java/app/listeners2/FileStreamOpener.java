/*
 * A Kotlin suspend lambda that opens a FileOutputStream on its file and hands that stream back as
 * the result. invoke binds a fresh copy to the continuation and returns whatever invokeSuspend
 * produces. Errors from opening the file are rethrown unchanged.
 */
package app.listeners2;

import java.io.File;
import java.io.FileOutputStream;

public final class FileStreamOpener extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final File file;

    public FileStreamOpener(File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FileStreamOpener(this.file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FileStreamOpener fileStreamOpener = (FileStreamOpener) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        // Unlike FileStreamCloser, the body's return value, which is the opened stream, is passed
        // back to the caller.
        return fileStreamOpener.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            // FileOutputStream creates the file if it is absent and truncates it if it exists; a
            // missing directory makes it throw.
            return new FileOutputStream(this.file);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
