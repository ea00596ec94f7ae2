/*
 * Closes a FileOutputStream as a coroutine body, so a caller can run the close on whichever
 * dispatcher it launches with. invoke builds a fresh copy bound to the given continuation through
 * create and runs invokeSuspend at once. The stream passed to the constructor is shared with that
 * copy, so closing it in either one closes the same stream.
 */
package app.scan4;

import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CloseOutputStream extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FileOutputStream output;

    public CloseOutputStream(FileOutputStream fileOutputStream, Continuation<Object> continuation) {
        super(2, continuation);
        this.output = fileOutputStream;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new CloseOutputStream(this.output, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CloseOutputStream) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before the close is attempted, so in that case
        // the stream stays open.
        ResultKt.throwOnFailure(obj);
        try {
            this.output.close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }

    // Lets a checked exception pass through unchanged, as the Kotlin caller expects.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
