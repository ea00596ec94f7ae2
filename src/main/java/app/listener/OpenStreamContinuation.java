package app.listener;

import java.io.File;
import java.io.FileOutputStream;

import core.Unit;
import coroutine.Continuation2;
import coroutinecore.CoroutineScope;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import results.ResultKt;
import suspend.lambda.VariableArityLambda;

/**
 * A coroutine body that opens a FileOutputStream on the file. The caller owns the returned stream
 * and must close it, for example with CloseStreamContinuation.
 */
public final class OpenStreamContinuation extends VariableArityLambda implements Function2 {
    public final File file;

    public OpenStreamContinuation(File file, Continuation2 continuation2) {
        super(2, continuation2);
        this.file = file;
    }

    @Override
    public final Continuation2 create(Object scope, Continuation2 continuation2) {
        return new OpenStreamContinuation(this.file, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unlike the write and close bodies, this one returns the body's result, which is the
        // opened stream.
        return ((OpenStreamContinuation) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // This creates the file or truncates an existing one. FileNotFoundException propagates
            // unchecked if it cannot be opened.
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
