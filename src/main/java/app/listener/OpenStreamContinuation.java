/*
 * Wraps opening a FileOutputStream on a file as a two-argument suspend block for a coroutine
 * builder. create makes a new instance bound to the same file, invoke creates and runs it, and
 * invokeSuspend returns the new stream. The caller then owns that stream; CloseStreamContinuation
 * performs the matching close.
 */
package app.listener;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class OpenStreamContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    public OpenStreamContinuation(File file, Continuation continuation2) {
        super(2, continuation2);
        this.file = file;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation2) {
        return new OpenStreamContinuation(this.file, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unlike the close and write blocks, invoke returns the value of invokeSuspend, which is
        // how the stream reaches the caller.
        return ((OpenStreamContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // new FileOutputStream truncates an existing file and throws FileNotFoundException if
            // the file cannot be opened; sneakyThrow passes that exception on unchanged.
            return new FileOutputStream(this.file);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
