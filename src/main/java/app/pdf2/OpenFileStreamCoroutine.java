/*
 * Kotlin coroutine body that opens a FileOutputStream on a file captured at construction and
 * returns that stream as the coroutine result. invoke builds a fresh copy through create and runs
 * it at once, so each call opens a new stream. The caller owns the returned stream and must close
 * it.
 */
package app.pdf2;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OpenFileStreamCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File $file;

    public OpenFileStreamCoroutine(File file, Continuation continuation) {
        super(2, continuation);
        this.$file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenFileStreamCoroutine(this.$file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OpenFileStreamCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // FileOutputStream(File) truncates an existing file. FileNotFoundException and any
            // other failure are rethrown unchanged through sneakyThrow.
            return new FileOutputStream(this.$file);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
