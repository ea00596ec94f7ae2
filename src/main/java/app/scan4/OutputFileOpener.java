/*
 * Coroutine body that returns a new FileOutputStream on the file given at construction, leaving
 * the caller to write to and close it.
 */
package app.scan4;

import java.io.File;
import java.io.FileOutputStream;

public final class OutputFileOpener extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final File file;

    public OutputFileOpener(File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // A new instance per start keeps the same target file.
        return new OutputFileOpener(this.file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OutputFileOpener) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            // An existing file is emptied and a missing one created; a path that cannot be opened
            // raises FileNotFoundException, passed on unwrapped.
            return new FileOutputStream(this.file);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
