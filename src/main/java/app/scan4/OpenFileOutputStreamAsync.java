/*
 * Opens a FileOutputStream on the given file inside a coroutine and returns it, behaving the same
 * way as OpenFileOutputStream. The file is created or truncated, its directory must already exist,
 * and the stream stays open. Every invoke goes through create to a new instance, so each call
 * yields a separate stream that the caller must close.
 */
package app.scan4;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OpenFileOutputStreamAsync extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super FileOutputStream>, Object> {
    public final File file;

    public OpenFileOutputStreamAsync(File file2, Continuation<Object> continuation) {
        super(2, continuation);
        this.file = file2;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new OpenFileOutputStreamAsync(this.file, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super FileOutputStream> continuation) {
        return ((OpenFileOutputStreamAsync) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // Nothing is written yet, so a truncated file stays empty until the caller writes to
            // the stream.
            return new FileOutputStream(this.file);
        } catch (FileNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    // Lets a checked exception pass through unchanged, as the Kotlin caller expects.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
